/*
 * Supplies a RecyclerView with one row per entry in the LapList's items, and each entry must be a
 * RingtoneChoice. The constructor registers a TimerNotificationSupplier that holds this adapter as
 * the list's listener. Each row inflates item_list_item, which must contain a title TextView and
 * an icon ImageView. Binding shows the entry's title, colours the text and icon with the current
 * theme text colour, and attaches a click listener that holds this adapter and the entry.
 */
package app.stopwatch.list;

import app.actions.ActionCallback;

import app.actions.SaveClickListener;

import timer.ui.TimerNotificationSupplier;

import analytics.service.LapList;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.stopwatch.R;

import java.util.ArrayList;

import util.HandsFactory;

import ringtone.RingtoneChoice;

import androidx.recyclerview.widget.RecyclerView;

import ringtone.RingtoneViewHolder;

import services.AppServices;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final LapList itemsProvider;
    public final ActionCallback callback;

    public ItemAdapter(LapList itemsProvider, ActionCallback callback) {
        super();
        this.itemsProvider = itemsProvider;
        this.callback = callback;
        // This overwrites any listener the LapList already held, so the adapter constructed most
        // recently is the one attached.
        itemsProvider.listener = new TimerNotificationSupplier(6, this);
    }

    @Override
    public final int getItemCount() {
        // The cast requires items to be an ArrayList, and any other list type makes it throw
        // ClassCastException.
        return ((ArrayList) this.itemsProvider.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RingtoneViewHolder holder2 = (RingtoneViewHolder) holder;
        // RecyclerView passes a position from 0 to getItemCount() minus 1, and the element there
        // must be a RingtoneChoice or the cast fails.
        final RingtoneChoice ringtone = (RingtoneChoice) ((ArrayList) this.itemsProvider.items).get(position);

        // bind RingtoneChoice to view holder
        // The theme color is read again on every bind, so rebound rows use the current theme.
        final int textColor = AppServices.getInstance().theme.textColor;
        TextView titleView = holder2.titleView;
        titleView.setTextColor(textColor);
        titleView.setText(ringtone.title);
        // The listener captures both this adapter and the ringtone bound here, so a click refers
        // to this row's own entry.
        titleView.setOnClickListener(new SaveClickListener(this, 4, ringtone));

        final int textColor2 = AppServices.getInstance().theme.textColor;
        // SRC_IN keeps the icon's shape and replaces its pixels with the theme text colour.
        holder2.iconView.setColorFilter(textColor2, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.item_list_item, parent, false);
        // The variable i holds the ID currently being looked up, so the exception below names the
        // first view that was not found.
        int i = R.id.title_view;
        TextView textView = (TextView) HandsFactory.findChildViewById(inflate, R.id.title_view);
        if (textView != null) {
            i = R.id.icon_view;
            ImageView imageView = (ImageView) HandsFactory.findChildViewById(inflate, R.id.icon_view);
            if (imageView != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                return new RingtoneViewHolder(frameLayout, textView, imageView);
            }
        }
        // This is reached when either child is missing. For example, if title_view is found but
        // icon_view is not, i equals icon_view and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
