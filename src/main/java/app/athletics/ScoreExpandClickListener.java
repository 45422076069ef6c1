/*
 * Toggles one score row between collapsed and expanded on tap. It flips the expanded flag stored
 * on the score item, then shows or hides the details layout, lifts or restores the two-line title
 * limit, and turns the expand icon to 180 or 0 degrees over 300 ms.
 */
package app.athletics;

import android.view.View;

import androidx.transition.TransitionManager;

import app.providers2.AthleticsScoreScheduleUI;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreExpandClickListener implements View.OnClickListener {

    public final AthleticsAdapter owner;

    public final AthleticsScoreScheduleUI athleticScore;

    public final AthleticsAdapter.AthleticsViewHolder holder;

    public ScoreExpandClickListener(AthleticsAdapter athleticsAdapter, AthleticsScoreScheduleUI athleticScore, AthleticsAdapter.AthleticsViewHolder athleticsViewHolder) {
        this.owner = athleticsAdapter;
        this.athleticScore = athleticScore;
        this.holder = athleticsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AthleticsAdapter owner = this.owner;
        AthleticsScoreScheduleUI athleticScore = this.athleticScore;
        AthleticsAdapter.AthleticsViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(athleticScore, "$athleticScore");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The delayed transition must begin before the views change so the recycler view animates
        // the resulting layout change; passing null selects the default transition.
        TransitionManager.beginDelayedTransition(owner.recyclerView, null);
        // XOR with true negates the stored flag, so a collapsed row expands and an expanded one
        // collapses.
        boolean z = true ^ athleticScore.getExpanded();
        athleticScore.setExpanded(z);
        if (z) {
            holder.binding.detailsLayout.setVisibility(View.VISIBLE);
            holder.binding.titleText.setMaxLines(Integer.MAX_VALUE);
            holder.binding.expandIcon.animate().rotation(180.0F).setDuration(300L).start();
            return;
        }
        holder.binding.detailsLayout.setVisibility(View.GONE);
        holder.binding.titleText.setMaxLines(2);
        holder.binding.expandIcon.animate().rotation(0.0F).setDuration(300L).start();
    }
}
