/*
 * Shows GirlModelClass entries in a RecyclerView, each row with a name and a Picasso-loaded photo,
 * and opens UserDetailActivity with the tapped entry. A non-empty list reports a huge item count,
 * and binding folds each position back into the list, so rows repeat while scrolling.
 */
package com.eldanix.vluv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.vluv.Activities.UserDetailActivity;
import com.eldanix.vluv.Helper.HelperKeys;
import com.eldanix.vluv.ModelClass.GirlModelClass;
import com.eldanix.vluv.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GirlsAdapter extends RecyclerView.Adapter<GirlsAdapter.GirlsViewHolder> {
    private List<GirlModelClass> girlsList;

    public GirlsAdapter(List<GirlModelClass> girlsList) {
        this.girlsList = girlsList;
    }


    @NonNull
    @Override
    public GirlsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_numbers_list, parent, false);
        return new GirlsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GirlsViewHolder holder, int position) {
        // The list is shown as an endless loop, so wrap the position around
        position = position % girlsList.size();
        Context  context =  holder.itemView.getContext();
        // With 3 entries, adapter position 7 reads entry 7 % 3 = 1; the modulo never divides by
        // zero, because an empty list reports no rows at all.
        final GirlModelClass girlDetail = girlsList.get(position);
        holder.userNameTxtView.setText(girlDetail.getName());

        Picasso.get().load(girlDetail.getPhotoPath())
                .placeholder(R.drawable.ic_person_grey_24dp)
                .into(holder.userImgView);


        // The listener is replaced on every bind, so a recycled row always opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole model travels as one extra, and the receiving screen has to read it
                // under this same key.
                intent.putExtra(HelperKeys.MIRCHI_GIRL_DETAILS, girlDetail);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows make the list effectively endless; onBindViewHolder maps each
        // position back into range.
        return girlsList.isEmpty() ? 0 : Integer.MAX_VALUE;

    }

    class GirlsViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImgView;
        TextView userNameTxtView;


        /**
         * Views are looked up once here and reused on every later bind of this holder.
         */
        GirlsViewHolder(View itemView) {
            super(itemView);
            userImgView = itemView.findViewById(R.id.UserProfileImageView);
            userNameTxtView = itemView.findViewById(R.id.UserNameTextView);
        }
    }
}
