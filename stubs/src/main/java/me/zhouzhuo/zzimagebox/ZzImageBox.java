// Stand-in for ZzImageBox (me.zhouzhuo.zzimagebox), written from the app's calls.
package me.zhouzhuo.zzimagebox;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ZzImageBox: a grid of square image tiles, four to a row, followed by an "add" tile.
 * Images given with addImageOnline go through the OnlineImageLoader, those given with addImage are
 * local files. Taps on a tile, on its delete mark and on the add tile go to the
 * OnImageClickListener; the caller removes images itself.
 */
public class ZzImageBox extends LinearLayout {

    private static final int COLUMNS = 4;
    private final List<String> paths = new ArrayList<>();
    private final List<Boolean> online = new ArrayList<>();
    private OnImageClickListener onImageClickListener;
    private OnlineImageLoader onlineImageLoader;
    private boolean deletable = true;
    private final int gap;

    public interface OnImageClickListener {
        void onImageClick(int position, String url, String realPath, int realType, ImageView iv, String tag);

        void onDeleteClick(int position, String url, String realPath, int realType, String tag);

        void onAddClick();
    }

    public interface OnlineImageLoader {
        void onLoadImage(ImageView iv, String url);
    }

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            }
        });
        refresh();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnlineImageLoader(OnlineImageLoader onlineImageLoader) {
        this.onlineImageLoader = onlineImageLoader;
        refresh();
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        refresh();
    }

    public void addImage(String imagePath) {
        paths.add(imagePath);
        online.add(false);
        refresh();
    }

    public void addImageOnline(String url) {
        paths.add(url);
        online.add(true);
        refresh();
    }

    public void removeImage(int position) {
        if (position >= 0 && position < paths.size()) {
            paths.remove(position);
            online.remove(position);
            refresh();
        }
    }

    public void removeAllImages() {
        paths.clear();
        online.clear();
        refresh();
    }

    public int getCount() {
        return paths.size();
    }

    /** Width of one tile when the box is totalWidth px wide. */
    public int getItemWidth(int totalWidth) {
        return (totalWidth - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    private void refresh() {
        removeAllViews();
        // A box that wraps its content is sized by its tiles, so they are sized from the screen, not from the box.
        boolean wraps = getLayoutParams() != null && getLayoutParams().width == LayoutParams.WRAP_CONTENT;
        int width = getWidth() > 0 && !wraps ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int size = getItemWidth(width);
        LinearLayout row = null;
        // The add tile always follows the images here; the library hides it once its maximum line
        // count is filled.
        for (int i = 0; i <= paths.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
                ((LayoutParams) row.getLayoutParams()).bottomMargin = gap;
            }
            View tile = i < paths.size() ? imageTile(i) : addTile();
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = i % COLUMNS == COLUMNS - 1 ? 0 : gap;
            row.addView(tile, lp);
        }
    }

    private View imageTile(final int position) {
        final String path = paths.get(position);
        FrameLayout tile = new FrameLayout(getContext());
        final CornerImageView image = new CornerImageView(getContext());
        tile.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (online.get(position) && onlineImageLoader != null) {
            onlineImageLoader.onLoadImage(image, path);
        } else {
            image.setImageURI(Uri.fromFile(new File(path)));
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, path, path, 0, image, null);
                }
            }
        });
        if (deletable) {
            TextView delete = new TextView(getContext());
            delete.setText("\u00d7");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#80000000"));
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onDeleteClick(position, path, path, 0, null);
                    }
                }
            });
            int mark = gap * 3;
            tile.addView(delete, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
        }
        return tile;
    }

    private View addTile() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(28);
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.parseColor("#BFC0C4"));
        add.setBackgroundColor(Color.parseColor("#F2F3F5"));
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onAddClick();
                }
            }
        });
        return add;
    }
}
