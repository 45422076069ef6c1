/*
 * Binds one athletics game to its list row, following the pattern of generated data binding. The
 * constructor maps the row's views into fields. setAthleticScore sets the single dirty bit and
 * requests a rebind. executeBindings later writes the title, score, score lines, time and address,
 * and shows or hides the details. setVariable accepts no id, so values get in only through the
 * typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.athletics.AthleticsViewModel;
import app.providers2.AthleticsScoreLineUI;
import app.providers2.AthleticsScoreScheduleUI;
import app.scores.ScoreClickListener;

/** Binding of athletics_list_item: a game's title and score, with its score lines and place shown when expanded. */
public class AthleticsListItemBinding extends ViewDataBinding implements ScoreClickListener.Owner {
    /**
     * Maps ids of the row's views to slots 1–8 of the array mapBindings returns. Slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.expand_icon, 4);
        sViewsWithIds.put(R.id.score_text, 5);
        sViewsWithIds.put(R.id.details_layout, 6);
        sViewsWithIds.put(R.id.score_lines_text, 7);
        sViewsWithIds.put(R.id.address_text, 8);
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView scoreLinesText;
    @NonNull
    public final TextView addressText;

    @Nullable
    public AthleticsScoreScheduleUI athleticScore;
    @Nullable
    public AthleticsViewModel viewModel;
    /**
     * This start value is replaced by 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AthleticsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AthleticsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.date = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.expandIcon = (ImageView) bindings[4];
        this.scoreText = (TextView) bindings[5];
        this.detailsLayout = (LinearLayout) bindings[6];
        this.scoreLinesText = (TextView) bindings[7];
        this.addressText = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AthleticsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.athletics_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setAthleticScore(@Nullable AthleticsScoreScheduleUI athleticScore) {
        this.athleticScore = athleticScore;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public AthleticsScoreScheduleUI getAthleticScore() {
        return athleticScore;
    }

    /**
     * No dirty bit is set, because executeBindings never reads the view model.
     */
    public void setViewModel(@Nullable AthleticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public AthleticsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a set that lands during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AthleticsScoreScheduleUI score = athleticScore;
        // A null score leaves the views as they were.
        if ((dirtyFlags & 0x1L) != 0 && score != null) {
            titleText.setText(score.getTitle());
            // A score shows only for a versus game with a non-empty home score. For example, home
            // Lions 3 and away 2 Tigers give "Lions 3 - 2 Tigers". Otherwise the text is blank and
            // the view is gone.
            boolean scored = score.isVersus() && score.getHomeScore() != null && !score.getHomeScore().isEmpty();
            scoreText.setText(scored ? score.getHomeTeam() + " " + score.getHomeScore() + " - " + score.getAwayScore() + " " + score.getAwayTeam() : "");
            scoreText.setVisibility(scored ? View.VISIBLE : View.GONE);
            StringBuilder lines = new StringBuilder();
            // Joins the lines with newlines, with none after the last. No lines give empty text.
            for (AthleticsScoreLineUI line : score.getScoreLines()) {
                if (lines.length() > 0) lines.append('\n');
                lines.append(line.getText());
            }
            scoreLinesText.setText(lines);
            // The time, plus " | " and the address when there is one, e.g. "7:00 PM | Main Field".
            // A null or empty address leaves just the time.
            addressText.setText(score.getTime() + (score.getAddress() == null || score.getAddress().isEmpty() ? "" : " | " + score.getAddress()));
            // The expanded state comes from the item, so a toggle shows only after
            // setAthleticScore or invalidateAll triggers a rebind.
            detailsLayout.setVisibility(score.getExpanded() ? View.VISIBLE : View.GONE);
        }
    }
}
