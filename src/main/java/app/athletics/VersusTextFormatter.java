/*
 * Reflows a score title after layout: if the text spans more than one line, it is rewritten as the
 * home team, vs, and the away team on three separate lines.
 */
package app.athletics;

import android.widget.TextView;

import app.providers2.AthleticsScoreScheduleUI;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class VersusTextFormatter implements Runnable {

    public final TextView view;

    public final AthleticsScoreScheduleUI athleticScore;

    public VersusTextFormatter(TextView view, AthleticsScoreScheduleUI athleticScore) {
        this.view = view;
        this.athleticScore = athleticScore;
    }

    @Override
    public final void run() {
        TextView textView = this.view;
        AthleticsScoreScheduleUI athleticScore = this.athleticScore;
        Intrinsics.checkNotNullParameter(textView, "$view");
        Intrinsics.checkNotNullParameter(athleticScore, "$athleticScore");
        // When the title wraps, put each team on its own line
        if (textView.getLineCount() > 1) {
            // For home Lions and away Hawks the text becomes Lions, vs, Hawks stacked; a one-line
            // title keeps its text. getLineCount is 0 before the view has a layout, so this acts
            // only when run after layout.
            String format = String.format("%s\nvs\n%s", Arrays.copyOf(new Object[]{athleticScore.getHomeTeam(), athleticScore.getAwayTeam()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        }
    }
}
