/*
 * Turns a list of Notes_Get_set records into row_quote cards: onBindViewHolder fills each card's
 * text and star from the record at its position, and the position getters let the listener read
 * the record behind a click. Every click on a card, its share button or its bookmark button goes
 * through the one ViewHolder.onClick to the single listener. setClickListener therefore has to be
 * called before the first click. The listener tells the three apart by the view it receives.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each quote in a card with share and bookmark buttons. A click on the card or on either
 * button goes to the ItemClickListener with the clicked view and the row's position.
 */
public class CustomAdapter_NotesDetails extends RecyclerView.Adapter<CustomAdapter_NotesDetails.ViewHolder> {

    /**
     * Held by reference, not copied; every bind, count and getter reads this list directly.
     */
    private final List<Notes_Get_set> itemList;
    private ItemClickListener mClickListener;

    public CustomAdapter_NotesDetails(List<Notes_Get_set> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notes_Get_set item = itemList.get(position);
        holder.quote.setText(item.getQuote());
        // A lit star marks a bookmarked ("yes") quote.
        holder.bookMark.setImageResource(item.getSaved().equals("yes")
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The three getters index the same list by adapter position, so a position from onItemClick
     * maps to that record's text, saved status and id.
     */
    public String getSelectedItem(int position) {
        return itemList.get(position).getQuote();
    }

    public String getSelectedItem_SavedStatus(int position) {
        return itemList.get(position).getSaved();
    }

    public int getSelectedItem_ID(int position) {
        return itemList.get(position).get_id();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView quote;
        ImageButton shareNote, bookMark;

        ViewHolder(View itemView) {
            super(itemView);
            // The row's root view is the card cardView_notesDetails.
            quote = itemView.findViewById(R.id.textView_notes);
            shareNote = itemView.findViewById(R.id.imageButton_ShareNote);
            bookMark = itemView.findViewById(R.id.imageButton_bookMark);
            itemView.setOnClickListener(this);
            shareNote.setOnClickListener(this);
            bookMark.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time rather than bind time, so it follows rows
            // that moved after binding.
            mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
