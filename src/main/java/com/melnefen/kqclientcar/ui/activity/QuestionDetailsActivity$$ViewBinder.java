// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds QuestionDetailsActivity's ten views for the question, its images, its answers and the
 * reply box, plus the close and send buttons.
 */
public class QuestionDetailsActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.QuestionDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView throws when the id is missing, and castView
    // converts the view to the field's type, reporting the quoted description if that fails.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tv_reward, "field 'tvReward'");
    // llPic and llAnswer are containers that the activity empties and refills; binding only
    // supplies the layout instances.
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.tv_answer_num, "field 'tvAnswerNum'");
    target.tvAnswerNum = finder.castView(view, R.id.tv_answer_num, "field 'tvAnswerNum'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'llAnswer'");
    target.llAnswer = finder.castView(view, R.id.ll_answer, "field 'llAnswer'");
    // etAnswer is the field that the send handler reads and that is cleared after a successful
    // answer.
    view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
    target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
    // The close and send buttons both forward the tapped view to onClick(View), which tells them
    // apart by id; the debouncing wrapper drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // bu_send has no field, so the click listener is the only link between this view and the
    // activity.
    view = finder.findRequiredView(source, R.id.bu_send, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the ten fields; the listeners on ib_close and bu_send stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvReward = null;
    target.llPic = null;
    target.tvAnswerNum = null;
    target.llAnswer = null;
    target.etAnswer = null;
  }
}
