package app.haj.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hl.deeniyat.hajumrah.dao.entity.ContentEntity;

/**
 * Rows are matched by content id alone; contents count as equal when the favorite flag matches.
 */
final class IndexItemDiffCallback extends DiffUtil.ItemCallback<ContentEntity> {

  @Override
  public boolean areItemsTheSame(@NonNull ContentEntity oldItem,
                                 @NonNull ContentEntity newItem) {
    return oldItem.getContentId() == newItem.getContentId();
  }

  @Override
  public boolean areContentsTheSame(@NonNull ContentEntity oldItem,
                                    @NonNull ContentEntity newItem) {
    return oldItem.getIsFavorite() == newItem.getIsFavorite();
  }
}
