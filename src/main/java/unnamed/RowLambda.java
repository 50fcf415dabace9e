/*
 * Reads the model's message or entries on each composition and lays them out as text rows. For the
 * entry list, all rows share one UTC formatter and the resolved deleted message. Each row's delete
 * button removes the entry by id through the model, then passes the message to report.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;

/**
 * Two rows of the log screen (model, report). Kind 0: the contacts, each with its time (UTC),
 * satellite, grid and whether Wavelog has it, and a delete button. Kind 1: the last message.
 */
public final class RowLambda implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final int kind;

    public RowLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        ScreenModel model = (ScreenModel) first;
        // Every kind other than 1 shows the entry list, and a null message shows nothing.
        if (kind == 1) {
            Object message = model.message.getValue();
            if (message != null) {
                TextComposables.text((String) message, composer);
            }
            return Unit.INSTANCE;
        }
        SuspendPredicate report = (SuspendPredicate) second;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String deleted = StringRes.string(R.string.log_deleted, composer);
        for (Object item : (List) model.entries.getValue()) {
            ServiceEntry entry = (ServiceEntry) item;
            // Each row sits in a group keyed by the hash of the entry id, so its slots follow that
            // entry when others are added or deleted.
            composer.startReplaceGroup(entry.id.hashCode());
            RowLayout.row(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1f), 8f, composer, () -> {
                // Two spaces separate the fields and a check mark marks an uploaded entry; a time
                // of 0 prints as 1970-01-01 00:00.
                String line = entry.call + "  " + format.format(new Date(entry.time)) + "  " + entry.satellite + "  " + entry.grid + (entry.uploaded ? "  \u2713" : "");
                TextComposables.text(line, new WeightModifier(1f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
                Buttons.textButton(StringRes.string(R.string.log_delete, composer), new Producer() {
                    @Override
                    public Object produce() {
                        model.delete(entry.id);
                        return report.invoke(deleted);
                    }
                }, composer);
            });
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
