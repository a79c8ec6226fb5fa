/*
 * Shows content topics as rows with a running number, a localized topic name and a completed
 * marker. Lists submitted to this ListAdapter are diffed by IndexItemDiffCallback, so a row
 * rebinds only when its content id is new or its favorite flag changed. Each bound row sends
 * marker taps to the ContentSource listener and opens a help dialog for the topic's page when the
 * row itself is tapped.
 */
package app.haj.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.details.ContentDetailsFragment;
import app.res.base.locale.Language;
import app.res.base.locale.Localizer;
import app.core.unicode.util.HelpDialogBuilder;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

import java.text.DecimalFormat;
import java.util.List;

public class IndexListAdapter extends ListAdapter<ContentEntity, IndexListAdapter.IndexViewHolder> {
  private static DiffUtil.ItemCallback<ContentEntity> diffCallback = new IndexItemDiffCallback();
  private Activity activity;
  /**
   * Persists marker changes; its return value decides whether the row is updated.
   */
  private final ContentDetailsFragment.ContentSource listener;

  /**
   * Pads to at least two digits, so 5 becomes "05" while 123 stays "123".
   */
  DecimalFormat numberFormat = new DecimalFormat("00");

  public IndexListAdapter(Activity activity, ContentDetailsFragment.ContentSource listener) {
    super(diffCallback);
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull IndexViewHolder holder, int position) {
    ContentEntity entity = getItem(position);
    if (entity != null) {
      // The position is passed along because the displayed number comes from the row's place in
      // the list, not from the entity.
      holder.bind(entity, activity, position);
    } else {
      holder.clear();
    }
  }

  @NonNull
  @Override
  public IndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View v = inflater.inflate(R.layout.content_index_row_layout, parent, false);
    return new IndexViewHolder(v);
  }

  @Override
  public void onCurrentListChanged(@NonNull List<ContentEntity> previousList, @NonNull List<ContentEntity> currentList) {
    super.onCurrentListChanged(previousList, currentList);
  }

  public class IndexViewHolder extends RecyclerView.ViewHolder {
    public TextView indexNo;
    public TextView topicName;
    public ImageView favorite;

    public View view;

    public IndexViewHolder(View v) {
      super(v);
      indexNo = v.findViewById(R.id.index_no);
      topicName = v.findViewById(R.id.topic_name);
      favorite = v.findViewById(R.id.favorite);
      this.view = v;
    }

    public void clear() {

    }

    public void bind(ContentEntity entity, Activity activity, int position) {
      final int id = entity.getContentId();
      String topic = entity.getTopic();
      final int pageNo = entity.getPageNo();
      boolean isFav = entity.getIsFavorite() == 1;
      topicName.setText(Localizer.localize(topic));

      String index = "";
      // With English selected the one-based position is zero-padded, so position 0 shows "01"; any
      // other language goes through Localizer.toLocalNumber instead.
      if (Localizer.getLanguage().equals(Language.LANGUAGE_ENGLISH.getCode()))
        index = numberFormat.format(position +1);
      else
        index = Localizer.toLocalNumber(activity, (position + 1));
      indexNo.setText(index);

      if (isFav) {
        favorite.setImageResource(R.drawable.fav_yes);
      } else {
        favorite.setImageResource(R.drawable.fav_no);
      }

      // Toggles the completed mark; the row only changes when the store accepted the change
      favorite.setOnClickListener(v -> {
        // Reads the entity's flag at tap time rather than the isFav captured at bind, so a second
        // tap after a successful toggle flips it back.
        if (entity.getIsFavorite() == 1) {
          // A positive count counts as success; on zero or less the icon, the entity and the toast
          // are all left as they were.
          int count = listener.updateFavorite(id, 0);
          if (count > 0) {
            Toast.makeText(activity, "This topic is marked incomplete", Toast.LENGTH_SHORT).show();
            favorite.setImageResource(R.drawable.fav_no);
            // Updating the entity keeps the in-memory item in step with the icon, which the next
            // tap relies on.
            entity.setIsFavorite(0);
          }
        } else {
          int count = listener.updateFavorite(id, 1);
          if (count > 0) {
            Toast.makeText(activity, "This topic is marked as completed", Toast.LENGTH_SHORT).show();
            favorite.setImageResource(R.drawable.fav_yes);
            entity.setIsFavorite(1);
          }
        }
      });
      view.setOnClickListener(v -> {
        // The dialog opens on this topic's page in the current language, positioned at the
        // toolbar.
        HelpDialogBuilder helpDialogBuilder = HelpDialogBuilder.from(activity);
        helpDialogBuilder.setLanguage(Localizer.getLanguage());
        helpDialogBuilder.setPage(pageNo);
        helpDialogBuilder.setTitle(activity.getString(R.string.activity_main_title));
        helpDialogBuilder.setCancelable(false);
        helpDialogBuilder.setPosition(HelpDialogBuilder.DialogPosition.POSITION_TOOLBAR);
        helpDialogBuilder.show();
      });
    }

  }
}
