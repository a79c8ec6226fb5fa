/*
 * Lists the Haj and Umrah activities as numbered rows showing name, rule, a completion icon and
 * the completion date. Submitted lists are diffed by MyHajUmrahDiffCallback, so a row rebinds when
 * its activity id is new or its completion flag or date changed. Tapping the icon writes the new
 * state through the HajUmrahSource listener and updates the row and the entity only after the
 * store reports a change.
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

import app.ui.details.MyHajUmrahFragment;
import app.res.base.locale.Localizer;

import com.deeniyat.HajUmrah.R;
import com.hl.deeniyat.hajumrah.dao.entity.MyHajUmrahEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MyHajUmrahListAdapter extends ListAdapter<MyHajUmrahEntity, MyHajUmrahListAdapter.MyHajUmrahViewHolder> {
  private static DiffUtil.ItemCallback<MyHajUmrahEntity> diffCallback = new MyHajUmrahDiffCallback();
  private Activity activity;
  /**
   * Persists completion changes; a positive count from updateCompleted is taken as success.
   */
  private MyHajUmrahFragment.HajUmrahSource listener;

  public MyHajUmrahListAdapter(Activity activity, MyHajUmrahFragment.HajUmrahSource listener) {
    super(diffCallback);
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull MyHajUmrahViewHolder holder, int position) {
    MyHajUmrahEntity entity = getItem(position);
    if (entity != null) {
      holder.bind(entity, activity, position);
    } else {
      holder.clear();
    }
  }

  @NonNull
  @Override
  public MyHajUmrahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View v = inflater.inflate(R.layout.my_haj_umrah_row_layout, parent, false);
    return new MyHajUmrahViewHolder(v);
  }

  public class MyHajUmrahViewHolder extends RecyclerView.ViewHolder {
    public TextView index;
    public TextView name;
    public TextView rule;
    public TextView date;
    public ImageView completeIcon;
    public View completionDetails;

    public MyHajUmrahViewHolder(View v) {
      super(v);
      index = v.findViewById(R.id.index);
      name = v.findViewById(R.id.my_haj_umrah_name);
      rule = v.findViewById(R.id.my_haj_umrah_rule);
      date = v.findViewById(R.id.my_haj_umrah_date);
      completionDetails = v.findViewById(R.id.completion_details);
      completeIcon = v.findViewById(R.id.complete);
    }

    public void clear() {

    }

    public void bind(MyHajUmrahEntity entity, Activity activity, int position) {
      final int id = entity.getActivityId();
      boolean isCompleted = entity.getIsCompleted() == 1;
      String completionDate = entity.getDate();

      // The number is one-based with a trailing dot, so position 2 becomes "3." before conversion
      // to local digits.
      index.setText(Localizer.toLocalDigits(activity,(position + 1)+"."));
      name.setText(entity.getActivity());
      rule.setText(entity.getRule());
      // Completed rows show the stored date text as is; pending rows show "---" in its place.
      if (isCompleted) {
        completeIcon.setImageResource(R.drawable.ic_tick_completed);
        date.setText(completionDate);
      } else {
        completeIcon.setImageResource(R.drawable.ic_tick_pending);
        date.setText("---");
      }

      // Toggles the completion state; nothing changes unless the store accepted the change
      completeIcon.setOnClickListener((v) -> {
        String cDate;
        // The flag is read from the entity at tap time, not the value captured at bind, so
        // repeated taps alternate correctly after each success.
        if (entity.getIsCompleted() == 1) {
          int count = listener.updateCompleted(id, 0, "");
          // Returning early leaves the icon, the date text, the entity and the toast untouched
          // when the store reports no updated row.
          if (count <= 0) {
            return;
          }
          completeIcon.setImageResource(R.drawable.ic_tick_pending);
          cDate = "---";
          date.setText("---");

          Toast.makeText(activity, "This activity is marked as incomplete", Toast.LENGTH_SHORT).show();
          entity.setIsCompleted(0);
        } else {
          // Two-digit day, abbreviated month and two-digit year; the English locale keeps the
          // month name in English whatever the device language is.
          cDate = new SimpleDateFormat("dd-MMM-yy", new Locale("en")).format(Calendar.getInstance().getTime());
          int count = listener.updateCompleted(id,1, cDate);
          if (count <= 0) {
            return;
          }
          completeIcon.setImageResource(R.drawable.ic_tick_completed);
          date.setText(cDate);

          Toast.makeText(activity, "This activity is marked as completed", Toast.LENGTH_SHORT).show();
          entity.setIsCompleted(1);
        }

        // Reached only after a successful update, so the entity takes the same date text now shown
        // in the row.
        entity.setDate(cDate);
      });
    }
  }
}
