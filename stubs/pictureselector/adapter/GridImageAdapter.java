// Stand-in for PictureSelector's demo GridImageAdapter (not served): square tiles of the picked media,
// each with a delete mark, then an add tile while fewer than the maximum are picked. The add tile calls
// onAddPicClick(0, position), a delete mark onAddPicClick(1, position); the caller removes the item.
package pictureselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import standin.MediaFolders;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Tile> {
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /** The add tile is always the last item (hidden when full), so a removal always removes one item. */
    @Override
    public int getItemCount() {
        // Unlike the demo adapter, whose count leaves out the add tile once selectMax items are
        // picked, this stub always counts it and only hides it in onBindViewHolder.
        return list.size() + 1;
    }

    @Override
    public Tile onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Tile(context);
    }

    @Override
    public void onBindViewHolder(final Tile tile, int position) {
        tile.image.setImageBitmap(null);
        if (position == list.size()) {
            tile.itemView.setVisibility(list.size() < selectMax ? View.VISIBLE : View.GONE);
            tile.image.setBackgroundColor(0xFFE5E5E5);
            tile.label.setTextColor(0xFF333333);
            tile.label.setText("+");
            tile.delete.setVisibility(View.GONE);
            tile.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick(0, tile.getAdapterPosition());
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String picture = media.type == 2 ? media.compressPath : media.path;
        tile.itemView.setVisibility(View.VISIBLE);
        tile.image.setBackgroundColor(0xFF555555);
        tile.label.setTextColor(0xFFFFFFFF);
        tile.image.setImageBitmap(picture == null ? null : MediaFolders.thumbnail(picture, 300));
        tile.label.setText(media.type == 2 ? "视频" : "");
        tile.delete.setVisibility(View.VISIBLE);
        tile.itemView.setOnClickListener(null);
        tile.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddPicClick(1, tile.getAdapterPosition());
                notifyItemChanged(list.size());
            }
        });
    }

    static class Tile extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final TextView delete;

        Tile(Context context) {
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            FrameLayout frame = (FrameLayout) itemView;
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            frame.setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
            label = new TextView(context);
            label.setTextSize(24);
            frame.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(0xFFFFFFFF);
            delete.setBackgroundColor(0xFFE53935);
            delete.setPadding(pad * 2, 0, pad * 2, pad / 2);
            frame.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        }
    }
}
