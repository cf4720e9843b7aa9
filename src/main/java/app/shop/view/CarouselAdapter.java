/*
 * Shows carousel cards built from untyped maps, one card per map, each supplying a title, a
 * description and a background image. Each bound row gets two click handlers, one on the whole
 * item and one on the inner card view, both given this adapter and the row position.
 */
package app.shop.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;

import app.util.TextHelper;

import java.util.List;
import java.util.Map;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Map<String, Object>> items;
    public CarouselListener mListener;

    public interface CarouselListener {
    }

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public TextView titleText;
        public TextView descText;
        public View cardView;

        public CarouselViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.iv_carousel_bg);
            titleText = itemView.findViewById(R.id.tv_carousel_title);
            descText = itemView.findViewById(R.id.tv_carousel_desc);
            cardView = itemView.findViewById(R.id.card_experience);
        }
    }

    public CarouselAdapter(List<Map<String, Object>> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.item_carousel, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarouselViewHolder carouselHolder = (CarouselViewHolder) holder;
        // The map must hold Strings under "title" and "desc" and an Integer drawable resource id
        // under "background"; any other type throws ClassCastException, and a missing "background"
        // throws NullPointerException when unboxed.
        Map<String, Object> item = items.get(position);

        // 设置数据
        carouselHolder.titleText.setText((String) item.get("title"));
        carouselHolder.descText.setText((String) item.get("desc"));
        carouselHolder.backgroundImage.setImageResource((Integer) item.get("background"));

        // 设置点击事件
        carouselHolder.itemView.setOnClickListener(new PlaceholderClickListener(this, position));
        // The card view has its own handler, so taps landing on the card go to it rather than to
        // the item-level handler.
        carouselHolder.cardView.setOnClickListener(new UnderDevelopmentClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards instead of throwing.
        return items != null ? items.size() : 0;
    }
}
