/*
 * Displays petition attachments in a `RecyclerView`. Image files are loaded by path through Glide,
 * and other files show a video placeholder. Each row also shows a delete icon and a date label.
 * Taps on either are forwarded to `PictureAdapterListener` with the row position and the file, and
 * the listener decides what to do. `update` swaps in a new file list and redraws every row.
 */
package tw.gov.evneZo.android.ui.petition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.req.PetitionFile;
import tw.gov.evneZo.android.util.ImageUtil;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {
    private final LayoutInflater m_inflater;
    private final Context m_context;
    private PictureAdapterListener m_listener;
    private ArrayList<PetitionFile> al_file;

    public PictureAdapter(Context context, ArrayList<PetitionFile> fileList, PictureAdapterListener listener) {
        m_context = context;
        m_inflater = LayoutInflater.from(context);
        al_file = fileList;
        m_listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = m_inflater.inflate(R.layout.list_petition_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PetitionFile petitionFile = al_file.get(position);

        // The listener gets the position this row was bound with, together with its
        // `PetitionFile`.
        holder.m_ivDelete.setOnClickListener(view -> {
            if (m_listener != null)
                m_listener.onClickDelete(position, petitionFile);
        });

        if (petitionFile.isImage()) {
            // The file's path is converted to a string for Glide; anything that is not an image
            // gets `video_default_bg` instead.
            ImageUtil.loadImageGlide(m_context, holder.m_ivPicture, petitionFile.getPath().toString());
        } else {
            holder.m_ivPicture.setImageDrawable(m_context.getDrawable(R.drawable.video_default_bg));
        }

        holder.m_tvDate.setText(petitionFile.getDisplayText());
        holder.m_tvDate.setOnClickListener(view -> {
            if (m_listener != null)
                m_listener.onClickDate(position, petitionFile);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list.
        if (al_file != null)
            return al_file.size();
        else
            return 0;
    }

    public interface PictureAdapterListener {
        void onClickDelete(int position, PetitionFile file);
        void onClickDate(int position, PetitionFile file);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView m_ivDelete;
        private ImageView m_ivPicture;
        private TextView m_tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            m_ivDelete = itemView.findViewById(R.id.ivDelete);
            m_ivPicture = itemView.findViewById(R.id.ivPicture);
            m_tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * The new list is used as given rather than copied, and every row is rebound.
     */
    public void update(ArrayList<PetitionFile> fileList) {
        al_file = fileList;
        notifyDataSetChanged();
    }
}
