/*
 * Builds a paged, pull-to-refresh list of question entries from one of two server listings and
 * keeps it in step with server replies. The constructor inflates the layout, attaches the adapter
 * and fetches page one, then wires the listeners; the order matters because fetching and the
 * listeners both need the list view found in initView. Refresh and load-more change pageNum and
 * repeat the same POST, and each reply lands in RequestData, which appends to the shared list the
 * adapter reads. Tapping a row stores that entry's id and car model in arguments before the
 * details screen opens.
 */
package com.melnefen.kqclientcar.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyAskBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.PhotoTouchActivity;
import com.melnefen.kqclientcar.ui.activity.QuestionDetailsActivity;
import com.melnefen.kqclientcar.utils.TimeUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timeselector.Utils.TextUtil;

public class ThchnicalAnswerView implements Base,HttpManager.Requester {
    XListView Xlv;
    /**
     * Page to request next: it starts at 1, goes back to 1 on refresh and rises by one on each
     * load-more.
     */
    public int pageNum=1;
    public int pageSize=8;
    public Context context;
    public View inflate;
    /**
     * Chooses the endpoint: 0 requests the myAsk listing, and any other value requests the
     * pageAskList listing.
     */
    private int type;
    /**
     * Empty-state view, shown only when a reply brings no entries while the list is still empty.
     */
    View rl_no_data;
    /**
     * Field initializers for adapter and list run before this body, so both exist when initData
     * attaches the adapter and starts the first request.
     */
    public ThchnicalAnswerView(Context context,int type){
        this.context = context;
        this.type=type;
        initView();
        initData();
        initListenner();
    }
    @Override
    public int getResID() {
        return R.layout.view_thchnical_anser;
    }

    @Override
    public void initView() {
        inflate = View.inflate(context, getResID(), null);
        Xlv= (XListView) inflate.findViewById(R.id.xlv);
        rl_no_data = inflate.findViewById(R.id.rl_no_data);
        Xlv.setPullRefreshEnable(true);//支持下拉刷新
        Xlv.setPullLoadEnable(true);//支持上拉加载
    }

    @Override
    public void initData() {
        Xlv.setAdapter(adapter);
        getMyAskFormServer();
    }
    /**
     * Sends the current pageNum and pageSize as string parameters, and the reply is delivered to
     * RequestData because this view passes itself as the requester.
     */
    private void getMyAskFormServer() {
        HashMap<String,String> map=new HashMap<>();
        if (type==0){
            map.put("url"," https://api.carservice.example:9090//ask/myAsk");
        }else {
            map.put("url"," https://api.carservice.example:9090//ask/pageAskList");
        }
        map.put("pageNum",pageNum+"");
        map.put("pageSize",pageSize+"");
        HttpManager.post(map, MyAskBean.class,ThchnicalAnswerView.this);
    }

    @Override
    public void initListenner() {
        Xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Paging is reset and the list emptied before the request, so stale rows vanish at
                // once and page one is not appended after old entries.
                pageNum=1;
                pageSize=8;
                list.clear();
                adapter.notifyDataSetChanged();
                getMyAskFormServer();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page, whose entries RequestData appends; with pageSize 8,
                // the second call asks for entries 9 to 16.
                pageNum++;
                getMyAskFormServer();
            }
        });
        Xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is reduced by one before indexing list, so position 1 opens
                // list index 0. The id and car model travel in arguments, because the Intent
                // itself carries no extras.
                arguments.put("id",""+list.get(i-1).id);
                arguments.put("askCarModel",""+list.get(i-1).askCarModel);
                context.startActivity(new Intent(context,QuestionDetailsActivity.class));
            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both loading indicators are stopped first, so they end even when the reply fails or is
        // empty.
        Xlv.stopLoadMore();
        Xlv.stopRefresh();
        if(HttpManager.isSuccee(in)){
            if (in instanceof MyAskBean) {
                MyAskBean bean= (MyAskBean) in;
                if (bean!=null&&bean.resultData!=null&&bean.resultData.list!=null&&bean.resultData.list.size()>0){
                    // The no-data view is hidden only when these are the first entries shown.
                    if (list.size()==0){
                        rl_no_data.setVisibility(View.GONE);
                    }
                    List<MyAskBean.ResultDataBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty page after earlier ones, such as a load-more past the last page,
                    // leaves the existing rows in place and shows nothing new.
                    if (list.size()==0){
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    /**
     * Reads the shared list directly; getItem and getItemId return fixed values, so click handling
     * indexes list itself.
     */
    BaseAdapter adapter=new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            View inflate;
            // A new row inflates the item layout and stores its holder as the tag, while a
            // recycled row reuses that holder. Either way setData rebinds the row, including the
            // visibility toggles, so the hidden parts of a recycled row match the new entry.
            if (view==null){
                inflate = View.inflate(context, R.layout.item_thchnical_answer, null);
                holder = new ViewHolder(inflate, context);
                holder.setData(list.get(i));
                inflate.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
                inflate = holder.inflate;
                holder.setData(list.get(i));
            }
                return inflate;
        }
    };
    public class ViewHolder {
        public View inflate;
        private Context context;

        TextView tv_content,tv_data,tv_num,tv_isreward,tv_anser_name,tv_car_name;
        ImageView  iv_big_head;
        View iv_pic;
        public ViewHolder(View view, Context context) {
            inflate=view;
            this.context=context;
            initView();
        }
        public void initView() {
            tv_content= (TextView) inflate.findViewById(R.id.tv_content);
            tv_data= (TextView) inflate.findViewById(R.id.tv_data);
            tv_num= (TextView) inflate.findViewById(R.id.tv_num);
            iv_big_head= (ImageView) inflate.findViewById(R.id.iv_big_head);
            tv_isreward= (TextView) inflate.findViewById(R.id.tv_isreward);
            tv_anser_name= (TextView) inflate.findViewById(R.id.tv_anser_name);
            tv_car_name= (TextView) inflate.findViewById(R.id.tv_car_name);
            iv_pic= inflate.findViewById(R.id.iv_pic);

        }

        /**
         * Flags arrive as strings, and "1" marks a reward, an anonymous entry or an accepted
         * answer.
         */
        public void setData(MyAskBean.ResultDataBean.ListBean listBean) {
            tv_content.setText(listBean.content);
            tv_data.setText(TimeUtils.getTimeElapse(listBean.createTime));
            if ("1".equals(listBean.isReward)){
                tv_isreward.setVisibility(View.VISIBLE);
                tv_isreward.setText(listBean.integral);
            }else {
                tv_isreward.setVisibility(View.GONE);
            }
            // Anonymous entries show a fixed name and the default avatar and hide the car model.
            // Other entries load the avatar URL with Picasso, falling back to the same default
            // image when the URL is empty.
            if("1".equals(listBean.isAnonymity)){
                tv_anser_name.setText("匿名用户");
                tv_car_name.setVisibility(View.GONE);
                iv_big_head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.bg3));
            }else{
                if (!TextUtils.isEmpty(listBean.askUserAvatar)) {
                    Picasso.with(context).load(listBean.askUserAvatar).placeholder(R.mipmap.bg3).fit().into(iv_big_head);
                }else{
                    iv_big_head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.bg3));
                }
                tv_anser_name.setText(listBean.askUserRealName);
                tv_car_name.setVisibility(View.VISIBLE);
                tv_car_name.setText("("+listBean.askCarModel+")");
            }
            if (TextUtil.isEmpty(listBean.pic)){
                iv_pic.setVisibility(View.GONE);
            }else {
                iv_pic.setVisibility(View.VISIBLE);
            }
            // isAnswerOk is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException here. An accepted answer greys the reward text and adds an
            // icon; otherwise the icon is cleared, so a recycled row drops it.
            if (Integer.parseInt(listBean.isAnswerOk)==1){
                Drawable drawable = context.getResources().getDrawable(R.mipmap.integral_small_diable);
                drawable.setBounds(0, 0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                tv_isreward.setCompoundDrawables(drawable,null, null, null);
                tv_isreward.setTextColor(Color.parseColor("#d7d7d7"));
            }else {
                tv_isreward.setCompoundDrawables(null, null, null, null);
                tv_isreward.setTextColor(Color.parseColor("#F5A623"));
            }
            // Both branches produce the same pattern: for example, answerSum "3" shows 3 followed
            // by the answered label.
            if (!"0".equals(listBean.answerSum)){
                tv_num.setText(listBean.answerSum+"人回答");
            }else {
                tv_num.setText("0人回答");
            }
        }
    }
    List<MyAskBean.ResultDataBean.ListBean> list=new ArrayList<>();

    /**
     * Splits a comma-separated URL string into thumbnails, so "a,,b" gives three rows and the
     * empty middle one gets no image. Null or empty text hides the container. Tapping the
     * container puts the whole string into arguments and opens the photo screen.
     */
    private void showPicList(final String pics, LinearLayout ll_iv_list) {
        if (TextUtils.isEmpty(pics)){
            ll_iv_list.setVisibility(View.GONE);
        }else {
            String[] split = pics.split(",");
            for (int i=0;i< split.length;i++){
                View inflate = View.inflate(context, R.layout.item_img_small, null);
                ImageView iv1= (ImageView) inflate.findViewById(R.id.iv1);
                if (!TextUtils.isEmpty(split[i])) {
                    Picasso.with(context).load(split[i]).fit().into(iv1);
                }
                ll_iv_list.addView(inflate);
            }
            ll_iv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    arguments.put("pics",pics);
                    Intent intent=new Intent(context,PhotoTouchActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
