// Stand-in for the image-select module's FolderListActivity (not in the first commit): a grid of the
// device's pictures; tapping checks or unchecks up to the maximum, "完成" returns the checked pictures as
// the Serializable extra "list" (an ArrayList of ImageFolderBean).
package imageselect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import imageselect.bean.ImageFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.MediaFolders;

/**
 * Lists the device's pictures once, in onCreate, and keeps the checked ones in picked, in tap
 * order; toggle refuses a new check once max is reached, and otherwise redraws the grid and the
 * count on the done button. The selected list given to startFolderListActivity is not passed on,
 * so each opening starts with nothing checked, and a missing max extra means 9. Done always
 * returns RESULT_OK, even with nothing checked, while leaving by the back key gives the default
 * cancelled result with no data.
 */
public class FolderListActivity extends Activity {
    private final List<File> pictures = new ArrayList<>();
    private final ArrayList<ImageFolderBean> picked = new ArrayList<>();
    private int max;
    private Button done;

    public static void startFolderListActivity(Activity activity, int requestCode, ArrayList<ImageFolderBean> selected, int max) {
        Intent intent = new Intent(activity, FolderListActivity.class);
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("max", 9);
        pictures.addAll(MediaFolders.list(false));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("list", picked));
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar);
        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggle(pictures.get(position).getPath());
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        setContentView(root);
        showCount();
    }

    private int indexOf(String path) {
        for (int i = 0; i < picked.size(); i++) {
            if (picked.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(String path) {
        int index = indexOf(path);
        if (index >= 0) {
            picked.remove(index);
        } else if (picked.size() >= max) {
            Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            ImageFolderBean bean = new ImageFolderBean();
            bean.path = path;
            picked.add(bean);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + max + ")");
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(FolderListActivity.this) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                    }
                };
                cell.setPadding(4, 4, 4, 4);
                ImageView image = new ImageView(FolderListActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFF555555);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView check = new TextView(FolderListActivity.this);
                check.setText("✓");
                check.setTextColor(0xFFFFFFFF);
                check.setBackgroundColor(0xFF2F8CF5);
                check.setPadding(12, 0, 12, 0);
                cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
            }
            String path = pictures.get(position).getPath();
            ((ImageView) cell.getChildAt(0)).setImageBitmap(MediaFolders.thumbnail(path, 300));
            boolean checked = indexOf(path) >= 0;
            cell.getChildAt(1).setVisibility(checked ? View.VISIBLE : View.GONE);
            cell.setBackgroundColor(checked ? 0xFF2F8CF5 : 0x00000000);
            return cell;
        }
    };
}
