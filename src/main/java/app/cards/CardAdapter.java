/*
 * Binds Card items to image views in a RecyclerView: each card's picture is loaded from the app's
 * assets with Glide, and each view gets a click listener that keeps the bound position. A card
 * shows its back until its state is set to 1 and the item is rebound.
 */
package app.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.model.Card;

/**
 * Создание и отображение карточек.
 */
public class CardAdapter extends ItemAdapter<Card, CardAdapter.CardViewHolder> {

    public CardAdapter(Context context) {
        super(context);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(inflater.inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Card card = getItem(position);
        // Загрузка изображения с учётом стадии.
        String base = "file:///android_asset/";
        // Only state 1 shows the face from imagePath, and any other value, for example 0, shows
        // card/back.png, so flipping a card means setting state to 1 and calling
        // notifyItemChanged.
        String assetPath = (card.state == 1) ? card.imagePath : "card/back.png";
        String imageUrl = base + assetPath;


        Glide.with(context)
                .load(imageUrl)
                .into(holder.image);

        // Задаём обработчик клика.
        holder.image.setOnClickListener(new CardClickListener(this, position));
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CardViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
        }
    }
}
