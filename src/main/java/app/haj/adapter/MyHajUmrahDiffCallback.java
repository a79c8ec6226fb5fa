package app.haj.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.util.Objects;

/**
 * Rows are matched by activity id alone; contents count as equal when completion flag and date match.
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
    return oldItem.getIsCompleted() == newItem.getIsCompleted()
        && Objects.equals(oldItem.getDate(), newItem.getDate());
  }
}
