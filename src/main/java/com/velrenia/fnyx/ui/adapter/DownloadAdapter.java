/*
 * Shows download entries as rows with a cover image, a progress bar, a status label and a
 * "done/total" size text. Callers push new state through updateProgress, which swaps in the
 * matching entry and redraws only that row. onBindViewHolder derives the bar position and size
 * text from the entry's status and progress fraction. Binding also starts a download, through the
 * DownloadManager singleton, for any entry not flagged as downloading. The list given to the
 * constructor is kept by reference and read by every method.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.manger.DownloadInfo;
import com.velrenia.fnyx.manger.DownloadManager;
import com.velrenia.fnyx.ui.view.RoundImageView;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.UploadHolder> {

    /**
     * Backing store for the rows; updateProgress writes entries into this same list.
     */
    private List<DownloadInfo> mdata;
    private Context context;
    public DownloadAdapter(List<DownloadInfo> mdata, Context context){
        this.mdata = mdata;
        this.context = context;
    }

    /**
     * The URL works as the row key: only the first entry whose URL equals the given one is
     * replaced and redrawn, and nothing happens when none match. Stored URLs must be non-null,
     * since equals is called on them.
     */
    public void updateProgress(DownloadInfo file) {
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getUrl().equals(file.getUrl())) {
                mdata.set(i, file);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public class UploadHolder extends RecyclerView.ViewHolder {
        private TextView progresstext;
        private ProgressBar main_progress;
        private TextView text;
        private RoundImageView imageView;
        private ImageView video;

        public UploadHolder(View view){
            super(view);
            main_progress = view.findViewById(R.id.main_progress);
            imageView = view.findViewById(R.id.cover);
            video = view.findViewById(R.id.video);
            text = view.findViewById(R.id.text);
            progresstext = view.findViewById(R.id.progressText);
        }
    }


    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the inflated row is not attached here; RecyclerView attaches it
        // when the holder is used.
        View view = View.inflate(parent.getContext(),R.layout.item_download_layout,null);
        return new UploadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        DownloadInfo info =  mdata.get(position);
        // The label is reset on every bind because holders are reused; only the finished branch
        // overrides it.
        holder.text.setText("下载中");
        if ("cancel".equals(info.getDownloadStatus())) {
            holder.main_progress.setProgress(0);
        } else if ("over".equals(info.getDownloadStatus())) {
            holder.main_progress.setProgress(holder.main_progress.getMax());
            holder.text.setText("下载完成");
            holder.progresstext.setText(getPrintSize(info.getTotalSize()) + "/" + getPrintSize(info.getTotalSize()));
        } else {
            // The fraction is expected to run from 0 to 1 and is scaled by 10000, so 0.25 gives
            // 2500.
            holder.main_progress.setProgress((int) (info.getProgress() * 10000));
            // Bytes done are total times fraction: a 2097152-byte file at 0.25 gives 524288, shown
            // as "512KB/2.00MB".
            long length = (long) (info.getTotalSize() * info.getProgress());
            holder.progresstext.setText(getPrintSize(length) + "/" + getPrintSize(info.getTotalSize()));
        }
        // Binding doubles as the trigger, handing the URL of each entry not flagged as downloading
        // to the manager.
        if (!info.isDown()) {
            DownloadManager.getInstance().download(info.getUrl());
        }
        // The cover is loaded by Glide from the download URL itself.
        Glide.with(context).load(info.getUrl()).into(holder.imageView);
        // Visibility is set in both branches because a reused holder may still show the badge from
        // another entry.
        if(info.getType()==2){
            holder.video.setVisibility(View.VISIBLE);
        }else{
            holder.video.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Uses integer division throughout. Below 1024 it returns bytes, below 1024 KB it returns
     * whole KB, and above that it returns MB or GB with two decimals. For example, 1572864 bytes
     * becomes 1536 KB, leaving 512 KB over 1 MB, which gives "1.50MB".
     */
    public String getPrintSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }else {
            size = size / 1024;
        }
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        // size is in KB here; keep the leftover KB for the MB fraction
        long remainder = size % 1024;
        size = size / 1024;
        if (size < 1024) {
            // The whole part is the MB count. The decimals are the leftover KB scaled to
            // hundredths, so 512 KB gives 512*100/1024 = 50.
            return String.valueOf(size * 100 / 100) + "." + String.format("%02d", remainder * 100 / 1024 % 100) + "MB";
        }else{
            // Converts MB to hundredths of a GB, so 1536 MB becomes 150 and prints "1.50GB".
            size = size * 100 / 1024;
            return String.valueOf((size / 100)) + "." + String.format("%02d", size % 100) + "GB";
        }
    }
}
