package app.haj.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

/**
 * Rows are matched by activity id alone, and contents count as equal by that same id comparison.
 */
final class MyHajUmrahDiffCallback extends DiffUtil.ItemCallback<MyHajUmrahEntity> {

  @Override
  public boolean areItemsTheSame(@NonNull MyHajUmrahEntity oldItem,
                                 @NonNull MyHajUmrahEntity newItem) {
    return oldItem.getActivityId() == newItem.getActivityId();
  }

  @Override
  public boolean areContentsTheSame(@NonNull MyHajUmrahEntity oldItem,
                                    @NonNull MyHajUmrahEntity newItem) {
    return oldItem.getActivityId() == newItem.getActivityId();
  }
}
