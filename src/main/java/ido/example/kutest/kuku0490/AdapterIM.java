/*
 * Feeds Dto items into a RecyclerView grid, one image cell each, and launches PlayVideoSmall when
 * a cell is tapped. Each bind stores the Dto in the holder and then loads its source image with
 * Picasso. The holder listens for clicks on the image and builds the intent from the stored Dto,
 * so the launched clip matches the item the cell currently shows.
 */
package ido.example.kutest.kuku0490;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AdapterIM extends RecyclerView.Adapter<AdapterIM.CardViewHolder> {
    Context context;
    ImageView mImageView;
    PhotoViewAttacher mAttacher;
    private ArrayList<Dto> mImages;
    public AdapterIM(Context context, ArrayList<Dto> list)
    {
        this.mImages=list;
        this.context=context;
    }


    @Override
    public int getItemCount() {
        return mImages.size();
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        // Stored before loading so the click handler, which has no position of its own, reads this
        // position's Dto after the holder is recycled.
        holder.setImage(mImages.get(position),position);
        Picasso.with(context)
                .load(mImages.get(position).getSource())
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(holder.mImageHolder);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params from inrow apply.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.inrow, viewGroup, false);
        return new CardViewHolder(view,mImages);
    }

    public interface ItemListener{
        void onItemClick(Dto item);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView mImageHolder;
        ArrayList<Dto> lsImages;
        Dto mImage;
        int index =0;
        public CardViewHolder(View itemView, ArrayList<Dto> lsImag) {
            super(itemView);
            lsImages=lsImag;
            mImageHolder=itemView.findViewById(R.id.image_holder);
            mImageHolder.setOnClickListener(this);
        }

        public void setImage(Dto dto, int index) {
            this.mImage=dto;

            this.index=index;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), PlayVideoSmall.class);
            // mImage is only set in onBindViewHolder, so this relies on the holder having been
            // bound; the extras carry the image URL, a clip URL made from soTTVideo, and soTTVideo
            // itself.
            intent.putExtra("url_video", mImage.getSource());
            intent.putExtra("videoId", "https://media-host.example/content/clips/" + mImage.getSoTTVideo() + ".mp4?raw=true");
            intent.putExtra("videoNumber",mImage.getSoTTVideo());
            view.getContext().startActivity(intent);

        }
    }
}
