/*
 * Backs the album grid with one cell per FileObject plus one trailing plus cell. Every cell holds
 * two overlaid layouts, one unselected and one selected, each with its own thumbnail and video
 * info, and toggleImageViewUI shows one of them. Thumbnails load through Glide; a video's duration
 * is read with MediaMetadataRetriever during binding. Clicks go to SelectCallback: a file cell
 * reports a toggle and then either finishes (single select) or flips its own selected flag, and
 * the plus cell asks for an update. toggleFileArray swaps in a new list and rebinds every cell.
 */
package tw.gov.evneZo.android.ui.album.components;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Locale;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.ui.album.object.FileObject;

public class AccessAlbumAdapter extends RecyclerView.Adapter<AccessAlbumAdapter.ViewHolder> {
    private final Context m_context;
    private final LayoutInflater m_inflater;

    private SelectCallback m_callback;
    private boolean b_isMultiple; // 是否允許選擇多選路徑
    /**
     * The constructor replaces this initial list with the caller's list without copying it.
     */
    private ArrayList<FileObject> al_file = new ArrayList<>();

    public interface SelectCallback {
        void doUpdate();
        void doToggleFile(FileObject fileObject, boolean isSelected);
        void doFinish();
    }

    public AccessAlbumAdapter(Context context, ArrayList<FileObject> al_file, boolean b_isMultiple, SelectCallback callback) {
        this.m_context = context;
        this.m_inflater = LayoutInflater.from(context);
        this.al_file = al_file;
        this.b_isMultiple = b_isMultiple;
        this.m_callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = m_inflater.inflate(R.layout.list_access_album, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position equal to the list size is the extra plus cell counted by getItemCount.
        if (position < al_file.size()) { // 圖片有儲存在 al_file
            FileObject fileObject = al_file.get(position);
            setThumbnail(holder, fileObject);
            toggleImageViewUI(holder, fileObject);
            // The listener captures the FileObject at bind time; rebinding a recycled holder
            // installs a fresh listener.
            holder.itemView.setOnClickListener(listener -> {
                doClickItem(holder, fileObject);
            });
        } else {
            // A recycled holder may still show a file's image or selected state, so both
            // thumbnails, both video overlays and the selected layout are reset here.
            holder.m_ivSelectedFileThumbnail.setImageDrawable(m_context.getDrawable(R.drawable.icon_plus));
            holder.m_ivUnSelectFileThumbnail.setImageDrawable(m_context.getDrawable(R.drawable.icon_plus));
            holder.m_rlUnSelectVideoInfo.setVisibility(View.GONE);
            holder.m_rlSelectedVideoInfo.setVisibility(View.GONE);
            holder.m_clSelected.setVisibility(View.GONE);
            holder.m_clUnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(listener -> {
                doModifyAccess();
            });

        }
    }

    @Override
    public int getItemCount() {
        // One more than the file count for the plus cell, so an empty list still shows one cell.
        return al_file.size() + 1;
    }

    /**
     * 設定縮圖圖片
     *
     * @param holder: ViewHolder
     * @param fileObject: 文件物件
     */
    private void setThumbnail(ViewHolder holder, FileObject fileObject) {
        // A file type other than IMAGE or VIDEO leaves both the thumbnails and the video overlays
        // untouched.
        if (fileObject.getFileType() == FileObject.FileType.IMAGE) { // 影像
            holder.m_rlUnSelectVideoInfo.setVisibility(View.GONE);
            holder.m_rlSelectedVideoInfo.setVisibility(View.GONE);
            setImageThumbnail(holder, fileObject);
        } else if (fileObject.getFileType() == FileObject.FileType.VIDEO) { // 影片
            holder.m_rlUnSelectVideoInfo.setVisibility(View.VISIBLE);
            holder.m_rlSelectedVideoInfo.setVisibility(View.VISIBLE);
            setVideoThumbnail(holder, fileObject);
            setVideoDuration(holder, fileObject);
        }
    }

    /**
     * 設置影像縮圖
     *
     * @param holder ViewHolder
     * @param fileObject 文件物件
     */
    private void setImageThumbnail(ViewHolder holder, FileObject fileObject) {
        Glide.with(holder.m_ivUnSelectFileThumbnail.getContext())
            .load(fileObject.getFilePath())
            .centerCrop()
            .into(holder.m_ivUnSelectFileThumbnail);

        Glide.with(holder.m_ivSelectedFileThumbnail.getContext())
                .load(fileObject.getFilePath())
                .centerCrop()
                .into(holder.m_ivSelectedFileThumbnail);
    }

    /**
     * 設置影片縮圖
     *
     * @param holder ViewHolder
     * @param fileObject 文件物件
     */
    private void setVideoThumbnail(ViewHolder holder, FileObject fileObject) {
        Glide.with(holder.m_ivUnSelectFileThumbnail.getContext())
                .load(fileObject.getFilePath())
                .thumbnail(0.0f)
                .centerCrop()
                .into(holder.m_ivUnSelectFileThumbnail);
        Glide.with(holder.m_ivSelectedFileThumbnail.getContext())
                .load(fileObject.getFilePath())
                .thumbnail(0.0f)
                .centerCrop()
                .into(holder.m_ivSelectedFileThumbnail);
    }

    /**
     * UI 上顯示影片播放時間
     * @param holder  ViewHolder
     * @param fileObject 文件物件
     */
    private void setVideoDuration(ViewHolder holder, FileObject fileObject) {
        // Runs synchronously inside onBindViewHolder each time a video cell is bound.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        
        try {
            // Any failure here, including a missing duration, is caught. The duration text is then
            // cleared.
            retriever.setDataSource(m_context, fileObject.getFilePath());
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            holder.m_tvUnselectDuration.setText(formatDuration(duration));
            holder.m_tvSelectedDuration.setText(formatDuration(duration));
        } catch (Exception e) {
            e.printStackTrace();
            holder.m_tvUnselectDuration.setText("");
            holder.m_tvSelectedDuration.setText("");
        } finally {
            try {
                // Sits in finally so the retriever is released on success and failure alike; a
                // failure to release is only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 格式化影片時間
     *
     * @param duration: 毫秒
     * @return 影片長度
     */
    private String formatDuration(long duration) {
        // Milliseconds are truncated to whole seconds. For example, 3725400 ms gives 3725 s, which
        // is 1 h 2 min 5 s and shows as "01:02:05". 65000 ms has no hours and shows as "01:05".
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds %= 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    // 選擇狀態 UI
    private void toggleImageViewUI(ViewHolder holder, FileObject fileObject) {
        // Only the visibility of the two layouts changes; both already hold the same thumbnail.
        if (fileObject.isSelected) {
            holder.m_clSelected.setVisibility(View.VISIBLE);
            holder.m_clUnSelect.setVisibility(View.GONE);
        } else {
            holder.m_clSelected.setVisibility(View.GONE);
            holder.m_clUnSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 修改陣列
     *
     * @param al_file 檔案陣列
     */
    public void toggleFileArray(ArrayList<FileObject> al_file) {
        // Stores the given list by reference and rebinds every cell, including the plus cell.
        this.al_file = al_file;
        notifyDataSetChanged();
    }

    /**
     * 點擊選取影音檔
     *
     * @param holder: ViewHolder
     * @param fileObject: 文件物件
     */
    private void doClickItem(ViewHolder holder, FileObject fileObject) {
        // 無論是否允許選取多個都儲存起來
        m_callback.doToggleFile(fileObject, fileObject.isSelected);

        // doToggleFile above received isSelected from before any change, so the fragment adds a
        // file that was unselected. In single-select mode the flag never flips, and the sheet
        // closes as confirmed with that file.
        if (!b_isMultiple) {
            m_callback.doFinish();
        } else {
            // The flag lives on the FileObject, so the selected look survives scrolling and
            // recycling while that same object stays in the list.
            fileObject.isSelected = !fileObject.isSelected;
            toggleImageViewUI(holder, fileObject);
        }
    }

    private void doModifyAccess() {
        // The fragment clears its selection and re-requests permissions, and the permission result
        // reloads the list.
        m_callback.doUpdate();
    }

    /**
     * Holds two parallel sets of views, one for the unselected layout and one for the selected
     * layout, each looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout m_clUnSelect;
        private ShapeableImageView m_ivUnSelectFileThumbnail;
        private RelativeLayout m_rlUnSelectVideoInfo;
        private TextView m_tvUnselectDuration;

        private ConstraintLayout m_clSelected;
        private ShapeableImageView m_ivSelectedFileThumbnail;
        private RelativeLayout m_rlSelectedVideoInfo;
        private TextView m_tvSelectedDuration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            m_clUnSelect = itemView.findViewById(R.id.clUnSelect);
            m_ivUnSelectFileThumbnail = itemView.findViewById(R.id.ivUnSelectFileThumbnail);
            m_rlUnSelectVideoInfo = itemView.findViewById(R.id.rlUnSelectVideoInfo);
            m_tvUnselectDuration = itemView.findViewById(R.id.tvUnSelectDuration);

            m_clSelected = itemView.findViewById(R.id.clSelected);
            m_ivSelectedFileThumbnail = itemView.findViewById(R.id.ivSelectedFileThumbnail);
            m_rlSelectedVideoInfo = itemView.findViewById(R.id.rlSelectedVideoInfo);
            m_tvSelectedDuration = itemView.findViewById(R.id.tvSelectedDuration);
        }
    }
}
