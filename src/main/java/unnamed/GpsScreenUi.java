/*
 * Builds a GPS status screen as a tree of layout nodes through a Compose-style composer. The
 * screen has a header bar with indicator dots, a time and a status text, and an optional
 * enable-GPS button. Below it come a two-row label/value panel, a large main value box with
 * loading and wait hints, a three-by-three label grid with a movable marker image, and a credits
 * line. GpsScreen keeps the screen data in one remembered mutable GpsUiState, plus separate slots
 * for the error text, the GPS-enabled flag and the date, and hands these holders to a launched
 * effect and a disposable effect. Composition only reads the holders, so each change the effects
 * publish triggers a redraw. showLabel draws eight of the nine grid cells. Every node opened with
 * startReusableNode is closed by a matching end(true), and remembered slots are read in a fixed
 * order.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.rtbishop.look4sat.bg7nta.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Unit;

public abstract class GpsScreenUi {
    /**
     * Keys are the lower-case letters 'a' through 'x', 24 pairs built in the static block below.
     * Values rise with the letter, from -2 for 'a' to 190 for 'x'.
     */
    public static final Map primaryCharOffsets;
    /**
     * Same 24 letters, with values falling from 190 for 'a' to -2 for 'x'. This is not an exact
     * mirror of primaryCharOffsets: for example primary 'w' is 184 while secondary 'b' is 182. Any
     * key other than 'a' to 'x' is absent.
     */
    public static final Map secondaryCharOffsets;

    static {
        // Both maps are filled once, when the class is first loaded, and are not rebuilt
        // afterwards.
        CharIntPair primaryA = new CharIntPair('a', -2);
        CharIntPair primaryB = new CharIntPair('b', 8);
        CharIntPair primaryC = new CharIntPair('c', 16);
        CharIntPair primaryD = new CharIntPair('d', 24);
        CharIntPair primaryE = new CharIntPair('e', 32);
        CharIntPair primaryF = new CharIntPair('f', 40);
        CharIntPair primaryG = new CharIntPair('g', 48);
        CharIntPair primaryH = new CharIntPair('h', 56);
        CharIntPair primaryI = new CharIntPair('i', 65);
        CharIntPair primaryJ = new CharIntPair('j', 74);
        CharIntPair primaryK = new CharIntPair('k', 83);
        CharIntPair primaryL = new CharIntPair('l', 92);
        CharIntPair primaryM = new CharIntPair('m', 101);
        CharIntPair primaryN = new CharIntPair('n', 110);
        CharIntPair primaryO = new CharIntPair('o', 119);
        CharIntPair primaryP = new CharIntPair('p', 128);
        CharIntPair primaryQ = new CharIntPair('q', 137);
        CharIntPair primaryR = new CharIntPair('r', 146);
        CharIntPair primaryS = new CharIntPair('s', 155);
        CharIntPair primaryT = new CharIntPair('t', 163);
        CharIntPair primaryU = new CharIntPair('u', 171);
        CharIntPair primaryV = new CharIntPair('v', 179);
        CharIntPair primaryW = new CharIntPair('w', 184);
        CharIntPair primaryX = new CharIntPair('x', 190);
        // ComposeUtils.mapOf receives the pairs in alphabetical order, and no letter repeats, so
        // each letter maps to exactly one value.
        primaryCharOffsets = ComposeUtils.mapOf(new CharIntPair[]{primaryA, primaryB, primaryC, primaryD, primaryE, primaryF, primaryG,
                primaryH, primaryI, primaryJ, primaryK, primaryL, primaryM, primaryN, primaryO, primaryP, primaryQ, primaryR,
                primaryS, primaryT, primaryU, primaryV, primaryW, primaryX});
        CharIntPair secondaryA = new CharIntPair('a', 190);
        CharIntPair secondaryB = new CharIntPair('b', 182);
        CharIntPair secondaryC = new CharIntPair('c', 174);
        CharIntPair secondaryD = new CharIntPair('d', 169);
        CharIntPair secondaryE = new CharIntPair('e', 163);
        CharIntPair secondaryF = new CharIntPair('f', 155);
        CharIntPair secondaryG = new CharIntPair('g', 146);
        CharIntPair secondaryH = new CharIntPair('h', 137);
        CharIntPair secondaryI = new CharIntPair('i', 128);
        CharIntPair secondaryJ = new CharIntPair('j', 119);
        CharIntPair secondaryK = new CharIntPair('k', 110);
        CharIntPair secondaryL = new CharIntPair('l', 101);
        CharIntPair secondaryM = new CharIntPair('m', 92);
        CharIntPair secondaryN = new CharIntPair('n', 83);
        CharIntPair secondaryO = new CharIntPair('o', 74);
        CharIntPair secondaryP = new CharIntPair('p', 65);
        CharIntPair secondaryQ = new CharIntPair('q', 56);
        CharIntPair secondaryR = new CharIntPair('r', 48);
        CharIntPair secondaryS = new CharIntPair('s', 40);
        CharIntPair secondaryT = new CharIntPair('t', 32);
        CharIntPair secondaryU = new CharIntPair('u', 24);
        CharIntPair secondaryV = new CharIntPair('v', 16);
        CharIntPair secondaryW = new CharIntPair('w', 8);
        CharIntPair secondaryX = new CharIntPair('x', -2);
        secondaryCharOffsets = ComposeUtils.mapOf(new CharIntPair[]{secondaryA, secondaryB, secondaryC, secondaryD, secondaryE,
                secondaryF, secondaryG, secondaryH, secondaryI, secondaryJ, secondaryK, secondaryL, secondaryM, secondaryN,
                secondaryO, secondaryP, secondaryQ, secondaryR, secondaryS, secondaryT, secondaryU, secondaryV, secondaryW,
                secondaryX});
    }

    /**
     * Top-level screen composable with no parameters besides the composer bookkeeping. $changed
     * carries the caller's change bits, and the restart group opened here lets the runtime re-run
     * just this function when state it read changes.
     */
    public static final void GpsScreen(int $changed, UiComposer $composer) {
        BoxAlignment topCenter = Alignments.topCenter;
        BoxAlignment center = Alignments.center;
        $composer.startRestartGroup(-1088739770);
        // Runs the body when $changed is nonzero or when the composer cannot skip; otherwise
        // control jumps to skipToGroupEnd and the previous output is kept.
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            Context context = (Context) $composer.consume(AndroidLocals.context);
            // Remembered slots are matched by position, so the slot reads below must keep this
            // exact order on every pass. Adding, removing or reordering one would hand each later
            // read the wrong object.
            Object stateSlot = $composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.empty;
            if (stateSlot == empty) {
                // The empty marker means this is the first pass, so a fresh GpsUiState is wrapped
                // in mutable state and stored. Because it is state, every getValue() read below
                // subscribes this composable to replacements of the whole GpsUiState.
                stateSlot = StateFactory.mutableStateOf(new GpsUiState(null, null, null, null, null, null, null, 0, 0, 65535));
                $composer.updateRememberedValue(stateSlot);
            }

            MutableValue gpsState = (MutableValue) stateSlot;
            Object dateSlot = $composer.rememberedValue();
            if (dateSlot == empty) {
                // The date text is formatted once, in the device's default locale, when this slot
                // is first filled, and is reused on every later recomposition. It is used as the
                // header time fallback and is passed to LocationEffect.
                dateSlot = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
                $composer.updateRememberedValue(dateSlot);
            }

            String currentDate = (String) dateSlot;
            Object errorSlot = $composer.rememberedValue();
            if (errorSlot == empty) {
                // Error message holder, starting as an empty string; it is handed to both effects.
                errorSlot = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(errorSlot);
            }

            MutableValue errorMessage = (MutableValue) errorSlot;
            Object enabledSlot = $composer.rememberedValue();
            if (enabledSlot == empty) {
                // The GPS-enabled flag starts false. It is later read as a key of the disposable
                // effect, so changing it restarts that effect.
                enabledSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(enabledSlot);
            }

            MutableValue gpsEnabledState = (MutableValue) enabledSlot;
            // A new contract object is built on every pass, but only the remembered callback and
            // the launcher helper decide what is kept between passes.
            ResultContract permissionContract = new ResultContract(1);
            Object callback = $composer.rememberedValue();
            if (callback == empty) {
                // The callback is given the enabled-flag holder, so a permission result can reach
                // the state that keys the location effect.
                callback = new StateCallback(gpsEnabledState, 21);
                $composer.updateRememberedValue(callback);
            }

            // Registers the permission launcher with the contract and the remembered callback; the
            // launcher is then passed into the startup effect.
            ResultLauncher locationPermissionResult = ActivityResultHelper.rememberLauncher(permissionContract,
                    (SuspendPredicate) callback, $composer, 48);
            // Bitwise | instead of || makes both changedInstance calls run every time. Each call
            // consumes its own slot, so short-circuiting would shift the slots that follow.
            boolean effectKeysChanged = $composer.changedInstance(context) | $composer.changedInstance(locationPermissionResult);
            Object startupEffect = $composer.rememberedValue();
            // The startup lambda is rebuilt only when the context or the launcher instance differs
            // from the previous pass, or on first composition. It captures the launcher together
            // with the error, enabled and screen-state holders.
            if (effectKeysChanged || startupEffect == empty) {
                startupEffect = new EffectLambda(context, locationPermissionResult, errorMessage, gpsEnabledState, gpsState,
                        null, 1);
                $composer.updateRememberedValue(startupEffect);
            }

            // Keyed on the constant Unit.INSTANCE, so the effect starts when this screen enters
            // composition and is not relaunched by ordinary recompositions.
            Effects.launchedEffect((SuspendBlock) startupEffect, $composer, Unit.INSTANCE);
            Object managerSlot = $composer.rememberedValue();
            if (managerSlot == empty) {
                // "location" is the system service name for LocationManager. The manager is
                // fetched once and kept in a slot for the life of this composition.
                managerSlot = (LocationManager) context.getSystemService("location");
                $composer.updateRememberedValue(managerSlot);
            }

            LocationManager locationManager = (LocationManager) managerSlot;
            // Reading the flag here both subscribes this composable to it and supplies the second
            // key of the disposable effect.
            Boolean gpsEnabled = (Boolean) gpsEnabledState.getValue();
            boolean managerChanged = $composer.changedInstance(locationManager);
            Object locationEffect = $composer.rememberedValue();
            if (managerChanged || locationEffect == empty) {
                // The effect object gets the manager, the enabled holder, the date text, the error
                // holder and the screen state. It is recreated only when the manager instance
                // changes.
                locationEffect = new LocationEffect(locationManager, gpsEnabledState, currentDate, errorMessage, gpsState);
                $composer.updateRememberedValue(locationEffect);
            }

            // Keyed on the manager and the enabled flag: when the flag flips, the previous run is
            // disposed and the LocationEffect block runs again with the new value.
            Effects.disposableEffect(locationManager, gpsEnabled, (SuspendPredicate) locationEffect, $composer);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            long backgroundColor = AppTheme.colors($composer).background;
            UiShape rectangle = Shapes.rectangle;
            // The outer column fills the whole screen and paints the theme background behind
            // everything.
            UiModifier screenBackground = ModifierUtils.background(fillMaxSize, backgroundColor, rectangle);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            // Pads the column by the system bar insets, so the content does not sit under the
            // status or navigation bars.
            UiModifier screenModifier = ResultContract.insetsPadding(screenBackground,
                    ComposeResources.windowInsets($composer).systemBars);
            VerticalArrangement top = LayoutDefaults.top;
            HorizontalAlignment start = Alignments.start;
            // Children of the screen column stack from the top and align to the start edge.
            ColumnPolicy screenPolicy = ColumnLayout.columnPolicy(top, start, $composer, 0);
            int screenKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues screenLocals = $composer.currentCompositionLocalMap();
            UiModifier screenMaterialized = ModifierMaterializer.materialize($composer, screenModifier);
            NodeConstructor factory = UiNodeOps.factory;
            // Node pattern repeated for every layout below: reuse the existing node when
            // recomposing, create one from the factory only while inserting, then push policy,
            // locals, key hash, hook and modifier in this order.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeSetter setPolicy = UiNodeOps.setMeasurePolicy;
            // Each set call updates the node only when the value differs from the one stored for
            // it on the previous pass.
            NodeUpdater.set(setPolicy, $composer, screenPolicy);
            NodeSetter setLocals = UiNodeOps.setCompositionLocals;
            NodeUpdater.set(setLocals, $composer, screenLocals);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, $composer, screenKeyHash);
            NodeHook nodeHook = UiNodeOps.nodeHook;
            NodeUpdater.applyHook($composer, nodeHook);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(setModifier, $composer, screenMaterialized);

            // Header bar
            BaseModifier base = BaseModifier.empty;
            // Chained as fillMaxWidth, padding 2, height 25, then background. The colour therefore
            // fills only the 25-high strip inside the padding, and the 2-wide ring shows the
            // screen background.
            UiModifier headerModifier = ModifierUtils.background(
                    SizeModifiers.height(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 2.0F), 25.0F),
                    AppTheme.colors($composer).surfaceVariant, rectangle);
            BoxAlignment topStart = Alignments.topStart;
            // The header is a box, so the row and the optional button drawn after it are stacked
            // on top of each other rather than laid out in sequence.
            LayoutPolicy headerPolicy = BoxLayout.boxPolicy(topStart, false);
            int headerKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues headerLocals = $composer.currentCompositionLocalMap();
            UiModifier headerMaterialized = ModifierMaterializer.materialize($composer, headerModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, headerPolicy);
            NodeUpdater.set(setLocals, $composer, headerLocals);
            // Combined helper that sets the composite key hash and applies the node hook, the same
            // two steps the screen node performs separately.
            NodeUpdaterHelper.setKeyHashAndHook(headerKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, headerMaterialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement rowStart = LayoutDefaults.start;
            // Row that lays out the header items left to right, centred vertically in the 25-high
            // strip.
            RowPolicy headerRowPolicy = RowLayout.rowPolicy(rowStart, centerVertically, $composer, 48);
            int headerRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues headerRowLocals = $composer.currentCompositionLocalMap();
            // The row is materialized with fillMaxSize, so it spans the whole header box.
            UiModifier headerRowMaterialized = ModifierMaterializer.materialize($composer, fillMaxSize);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, headerRowPolicy);
            NodeUpdater.set(setLocals, $composer, headerRowLocals);
            NodeUpdaterHelper.setKeyHashAndHook(headerRowKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, headerRowMaterialized);
            long gpsLabelSize = ComposeUtils.sp(14);
            long gpsLabelColor = AppTheme.colors($composer).onSurfaceVariant;
            // Fixed "GPS" caption at 14 sp with 8 of start padding.
            TextComposables.text("GPS", PaddingModifiers.paddingWithDefaults(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), gpsLabelColor,
                    gpsLabelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24630, 0, 262120);
            // Fixed 15-wide gap between the caption and the indicator dots.
            ComposeUtils.spacer($composer, SizeModifiers.width(base, 15.0F));
            // Each branch opens a replace group with its own key, so toggling the flag swaps the
            // dot in or out instead of reusing a mismatched slot. The empty else groups keep the
            // group structure in step between passes.
            if (((GpsUiState) gpsState.getValue()).activeIndicator) {
                $composer.startReplaceGroup(74842861);
                // 15-size circle in the primary colour.
                BoxLayout.box(ModifierUtils.background(SizeModifiers.size(base, 15.0F), AppTheme.colors($composer).primary,
                        CircleShapes.circle), $composer, 0);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(75072540);
                $composer.end(false);
            }

            // A second dot in the error colour. If both flags are set, both dots appear side by
            // side.
            if (((GpsUiState) gpsState.getValue()).errorIndicator) {
                $composer.startReplaceGroup(75179087);
                BoxLayout.box(ModifierUtils.background(SizeModifiers.size(base, 15.0F), AppTheme.colors($composer).error,
                        CircleShapes.circle), $composer, 0);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(75406844);
                $composer.end(false);
            }

            RowScopeImpl rowScope = RowScopeImpl.instance;
            // This weighted spacer and the one after the time text share the free width equally,
            // which centres the time text between the dots and the status text.
            ComposeUtils.spacer($composer, rowScope.weight(base, 1.0F));
            if (((GpsUiState) gpsState.getValue()).showTime) {
                $composer.startReplaceGroup(75571082);
                // Time text is read fresh from the current state on each pass.
                String timeText = ((GpsUiState) gpsState.getValue()).timeText;
                // Falls back to today's date when no time has been received yet
                if (timeText.length() == 0) {
                    // For example, an empty timeText shows the remembered date instead, so the
                    // slot never renders blank.
                    timeText = currentDate;
                }

                long timeSize = ComposeUtils.sp(14);
                TextComposables.text(timeText, null, AppTheme.colors($composer).onSurfaceVariant, timeSize, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(75698492);
                $composer.end(false);
            }

            ComposeUtils.spacer($composer, rowScope.weight(base, 1.0F));
            // Status text pinned to the end of the row with 8 of end padding.
            String headerText = ((GpsUiState) gpsState.getValue()).headerText;
            long headerTextSize = ComposeUtils.sp(14);
            long headerTextColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(headerText, PaddingModifiers.paddingWithDefaults(base, 0.0F, 0.0F, 8.0F, 0.0F, 11),
                    headerTextColor, headerTextSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    24624, 0, 262120);
            // Closes the header row node.
            $composer.end(true);
            // The enable-GPS button is a sibling of the row inside the header box, aligned to the
            // box centre, so it is drawn over the middle of the row when shown.
            if (((GpsUiState) gpsState.getValue()).showEnableGps) {
                $composer.startReplaceGroup(-987145168);
                UiModifier buttonBackground = ModifierUtils.background(BoxScopeHelper.align(base, center),
                        AppTheme.colors($composer).primary, rectangle);
                // The click action captures the context and is recreated only if the context
                // instance changes.
                boolean contextChanged = $composer.changedInstance(context);
                Object clickAction = $composer.rememberedValue();
                if (contextChanged || clickAction == empty) {
                    clickAction = new ContextAction(context, 2);
                    $composer.updateRememberedValue(clickAction);
                }

                // The click handler is attached to the coloured box before the outer symmetric
                // padding, so the padding sits outside the clickable, coloured area.
                UiModifier buttonModifier = PaddingModifiers.paddingSymmetric(
                        ClickModifiers.clickable(buttonBackground, false, null, null, (Producer) clickAction, 15), 5.0F,
                        0.0F, 2);
                LayoutPolicy buttonPolicy = BoxLayout.boxPolicy(center, false);
                int buttonKeyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalValues buttonLocals = $composer.currentCompositionLocalMap();
                UiModifier buttonMaterialized = ModifierMaterializer.materialize($composer, buttonModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }

                NodeUpdater.set(setPolicy, $composer, buttonPolicy);
                NodeUpdater.set(setLocals, $composer, buttonLocals);
                NodeUpdaterHelper.setKeyHashAndHook(buttonKeyHash, $composer, setKeyHash, $composer, nodeHook);
                NodeUpdater.set(setModifier, $composer, buttonMaterialized);
                long buttonTextSize = ComposeUtils.sp(14);
                // Button caption at 14 sp in the onPrimary colour, so it contrasts with the
                // primary background.
                TextComposables.text("\u8bbe\u7f6e\u542f\u7528GPS", null, AppTheme.colors($composer).onPrimary,
                        buttonTextSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 0,
                        262122);
                // The first end(true) closes the button node, and the following end(false) closes
                // its replace group.
                $composer.end(true);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-986607008);
                $composer.end(false);
            }

            // Closes the header box node.
            $composer.end(true);

            // Two-row info panel
            UiModifier infoModifier = ModifierUtils.background(
                    PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 2.0F, 0.0F, 2),
                    AppTheme.colors($composer).surfaceVariant, rectangle);
            ColumnPolicy infoPolicy = ColumnLayout.columnPolicy(top, start, $composer, 0);
            int infoKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues infoLocals = $composer.currentCompositionLocalMap();
            UiModifier infoMaterialized = ModifierMaterializer.materialize($composer, infoModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, infoPolicy);
            NodeUpdater.set(setLocals, $composer, infoLocals);
            NodeUpdaterHelper.setKeyHashAndHook(infoKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, infoMaterialized);
            // Both rows use identical modifiers: full width plus symmetric padding.
            UiModifier firstRowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F,
                    2.0F, 1);
            RowPolicy firstRowPolicy = RowLayout.rowPolicy(rowStart, centerVertically, $composer, 48);
            int firstRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues firstRowLocals = $composer.currentCompositionLocalMap();
            UiModifier firstRowMaterialized = ModifierMaterializer.materialize($composer, firstRowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, firstRowPolicy);
            NodeUpdater.set(setLocals, $composer, firstRowLocals);
            NodeUpdaterHelper.setKeyHashAndHook(firstRowKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, firstRowMaterialized);
            // Label at 16 sp on the left, a weighted spacer pushing the value at 14 sp to the
            // right edge with 3 of end padding.
            String firstLabel = ((GpsUiState) gpsState.getValue()).firstLabel;
            long firstLabelSize = ComposeUtils.sp(16);
            long firstLabelColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(firstLabel, PaddingModifiers.paddingWithDefaults(base, 8.0F, 0.0F, 0.0F, 0.0F, 14),
                    firstLabelColor, firstLabelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    24624, 0, 262120);
            ComposeUtils.spacer($composer, rowScope.weight(base, 1.0F));
            String firstValue = ((GpsUiState) gpsState.getValue()).firstValue;
            long firstValueSize = ComposeUtils.sp(14);
            long firstValueColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(firstValue, PaddingModifiers.paddingWithDefaults(base, 0.0F, 0.0F, 3.0F, 0.0F, 11),
                    firstValueColor, firstValueSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    24624, 0, 262120);
            // Closes the first row node.
            $composer.end(true);
            UiModifier secondRowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F,
                    2.0F, 1);
            RowPolicy secondRowPolicy = RowLayout.rowPolicy(rowStart, centerVertically, $composer, 48);
            int secondRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues secondRowLocals = $composer.currentCompositionLocalMap();
            UiModifier secondRowMaterialized = ModifierMaterializer.materialize($composer, secondRowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, secondRowPolicy);
            NodeUpdater.set(setLocals, $composer, secondRowLocals);
            NodeUpdaterHelper.setKeyHashAndHook(secondRowKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, secondRowMaterialized);
            // Second row mirrors the first, reading secondLabel and secondValue.
            String secondLabel = ((GpsUiState) gpsState.getValue()).secondLabel;
            long secondLabelSize = ComposeUtils.sp(16);
            long secondLabelColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(secondLabel, PaddingModifiers.paddingWithDefaults(base, 8.0F, 0.0F, 0.0F, 0.0F, 14),
                    secondLabelColor, secondLabelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    24624, 0, 262120);
            ComposeUtils.spacer($composer, rowScope.weight(base, 1.0F));
            String secondValue = ((GpsUiState) gpsState.getValue()).secondValue;
            long secondValueSize = ComposeUtils.sp(14);
            long secondValueColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(secondValue, PaddingModifiers.paddingWithDefaults(base, 0.0F, 0.0F, 3.0F, 0.0F, 11),
                    secondValueColor, secondValueSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    24624, 0, 262120);
            $composer.end(true);
            // The first end(true) closes the second row, and the second closes the info column.
            $composer.end(true);

            // Main value box
            UiModifier valueModifier = ModifierUtils.background(
                    PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 2.0F),
                    AppTheme.colors($composer).surfaceVariant, rectangle);
            LayoutPolicy valuePolicy = BoxLayout.boxPolicy(topStart, false);
            int valueKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues valueLocals = $composer.currentCompositionLocalMap();
            UiModifier valueMaterialized = ModifierMaterializer.materialize($composer, valueModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, valuePolicy);
            NodeUpdater.set(setLocals, $composer, valueLocals);
            NodeUpdaterHelper.setKeyHashAndHook(valueKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, valueMaterialized);
            // Main value in 43 sp bold across the full width. The loading spinner and wait hint
            // that follow are drawn in the same box, on top of it.
            String mainValue = ((GpsUiState) gpsState.getValue()).mainValue;
            long mainValueSize = ComposeUtils.sp(43);
            TextWeight emphasis = TextWeight.emphasis;
            long mainValueColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(mainValue, SizeModifiers.fillMaxWidth(base, 1.0F), mainValueColor, mainValueSize, null,
                    emphasis, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, $composer, 1597488, 0,
                    261032);
            if (((GpsUiState) gpsState.getValue()).loading) {
                $composer.startReplaceGroup(-365923391);
                // Spinner of size 24 with stroke 2, centred in the box while the loading flag is
                // set.
                ProgressIndicators.circular(BoxScopeHelper.align(SizeModifiers.size(base, 24.0F), center),
                        AppTheme.colors($composer).onSurfaceVariant, 2.0F, 0L, 0, 0.0F, $composer, 384, 56);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-365669687);
                $composer.end(false);
            }

            if (((GpsUiState) gpsState.getValue()).showWaitHint) {
                $composer.startReplaceGroup(-365557715);
                long hintSize = ComposeUtils.sp(16);
                long hintColor = AppTheme.colors($composer).onSurfaceVariant;
                // Hint caption aligned to the top centre with 2 of top padding, shown only while
                // showWaitHint is set.
                TextComposables.text(
                        "\u8bf7\u7a0d\u7b49\uff0c\u52a0\u8f7d\u53ef\u80fd\u9700\u8981\u51e0\u5206\u949f\u7684\u65f6\u95f4\u3002",
                        PaddingModifiers.paddingWithDefaults(BoxScopeHelper.align(base, topCenter), 0.0F, 2.0F, 0.0F, 0.0F,
                                13),
                        hintColor, hintSize, new FontStyleValue(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        $composer, 24582, 0, 262088);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-365209399);
                $composer.end(false);
            }

            // Closes the main value box node.
            $composer.end(true);

            // Label grid
            UiModifier gridModifier = PaddingModifiers.paddingWithDefaults(
                    SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightModifier(1.0F, true)), 0.0F, 0.0F, 0.0F, 15.0F,
                    7);
            ColumnPolicy gridPolicy = ColumnLayout.columnPolicy(top, start, $composer, 0);
            int gridKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues gridLocals = $composer.currentCompositionLocalMap();
            UiModifier gridMaterialized = ModifierMaterializer.materialize($composer, gridModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, gridPolicy);
            NodeUpdater.set(setLocals, $composer, gridLocals);
            NodeUpdaterHelper.setKeyHashAndHook(gridKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, gridMaterialized);
            // The top and bottom bands each take weight 1 of the grid, and the middle band is
            // fixed at 205. For example, 525 of grid height gives 160 to each outer band.
            UiModifier topCellsModifier = SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightModifier(1.0F, true));
            LayoutPolicy topCellsPolicy = BoxLayout.boxPolicy(topStart, false);
            int topCellsKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues topCellsLocals = $composer.currentCompositionLocalMap();
            UiModifier topCellsMaterialized = ModifierMaterializer.materialize($composer, topCellsModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, topCellsPolicy);
            NodeUpdater.set(setLocals, $composer, topCellsLocals);
            NodeUpdaterHelper.setKeyHashAndHook(topCellsKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, topCellsMaterialized);
            // gridLabels is read by index 0 to 8 in row order (0 to 2 top, 3 to 5 middle, 6 to 8
            // bottom), so it must hold at least nine entries.
            String topLeftLabel = (String) ((GpsUiState) gpsState.getValue()).gridLabels.get(0);
            // Side cells are 80 wide and pinned to the start or end edge, the middle cell is 200
            // wide and centred, and each cell fills its band's height.
            UiModifier topLeftModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F);
            BoxAlignment centerStart = Alignments.centerStart;
            showLabel(topLeftLabel, BoxScopeHelper.align(topLeftModifier, centerStart), $composer, 0);
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(1),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 200.0F), 1.0F), center),
                    $composer, 0);
            String topRightLabel = (String) ((GpsUiState) gpsState.getValue()).gridLabels.get(2);
            UiModifier topRightModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F);
            BoxAlignment centerEnd = Alignments.centerEnd;
            showLabel(topRightLabel, BoxScopeHelper.align(topRightModifier, centerEnd), $composer, 0);
            $composer.end(true);
            // Middle band at a fixed 205, which leaves room for the 200-square marker area plus
            // its offset of 2.
            UiModifier middleCellsModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 205.0F);
            LayoutPolicy middleCellsPolicy = BoxLayout.boxPolicy(topStart, false);
            int middleCellsKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues middleCellsLocals = $composer.currentCompositionLocalMap();
            UiModifier middleCellsMaterialized = ModifierMaterializer.materialize($composer, middleCellsModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, middleCellsPolicy);
            NodeUpdater.set(setLocals, $composer, middleCellsLocals);
            NodeUpdaterHelper.setKeyHashAndHook(middleCellsKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, middleCellsMaterialized);
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(3),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F), centerStart),
                    $composer, 0);
            // The centre cell is a box rather than showLabel, so it can stack the marker area and
            // the centre label.
            UiModifier centerCellModifier = BoxScopeHelper.align(
                    SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 200.0F), 1.0F), center);
            LayoutPolicy centerCellPolicy = BoxLayout.boxPolicy(topStart, false);
            int centerCellKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues centerCellLocals = $composer.currentCompositionLocalMap();
            UiModifier centerCellMaterialized = ModifierMaterializer.materialize($composer, centerCellModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, centerCellPolicy);
            NodeUpdater.set(setLocals, $composer, centerCellLocals);
            NodeUpdaterHelper.setKeyHashAndHook(centerCellKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, centerCellMaterialized);
            // A 200 by 200 surface-variant square, aligned to the top centre of the cell and
            // shifted down by 2.
            UiModifier markerAreaModifier = ModifierUtils.background(
                    SizeModifiers.size(ModifierUtils.offset(BoxScopeHelper.align(base, topCenter), 0.0F, 2.0F), 200.0F,
                            200.0F),
                    AppTheme.colors($composer).surfaceVariant, rectangle);
            LayoutPolicy markerAreaPolicy = BoxLayout.boxPolicy(topStart, false);
            int markerAreaKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues markerAreaLocals = $composer.currentCompositionLocalMap();
            UiModifier markerAreaMaterialized = ModifierMaterializer.materialize($composer, markerAreaModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, markerAreaPolicy);
            NodeUpdater.set(setLocals, $composer, markerAreaLocals);
            NodeUpdaterHelper.setKeyHashAndHook(markerAreaKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, markerAreaMaterialized);
            // The 10-size marker image is offset from the square's top-left by markerX and
            // markerY. For example, 95 and 95 put its top-left at (95, 95), so its centre lands at
            // (100, 100), the middle of the square.
            LayoutDefaults.image(ComposeResources.painter(R.drawable.roam_pnt, $composer), null,
                    ModifierUtils.offset(SizeModifiers.size(base, 10.0F), ((GpsUiState) gpsState.getValue()).markerX,
                            ((GpsUiState) gpsState.getValue()).markerY),
                    null, null, 0.0F, null, $composer, 56, 120);
            // Closes the marker square node.
            $composer.end(true);
            // Centre label, index 4, drawn after the marker square so it paints on top of it, at
            // 30 sp bold in a centred 100 by 80 area.
            String centerLabel = (String) ((GpsUiState) gpsState.getValue()).gridLabels.get(4);
            long centerLabelSize = ComposeUtils.sp(30);
            long centerLabelColor = AppTheme.colors($composer).onSurfaceVariant;
            TextComposables.text(centerLabel, BoxScopeHelper.align(SizeModifiers.size(base, 100.0F, 80.0F), center),
                    centerLabelColor, centerLabelSize, null, emphasis, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, null, $composer, 1597440, 0, 261032);
            // Closes the centre cell node.
            $composer.end(true);
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(5),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F), centerEnd),
                    $composer, 0);
            // Closes the middle band node.
            $composer.end(true);
            UiModifier bottomCellsModifier = SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightModifier(1.0F, true));
            LayoutPolicy bottomCellsPolicy = BoxLayout.boxPolicy(topStart, false);
            int bottomCellsKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues bottomCellsLocals = $composer.currentCompositionLocalMap();
            UiModifier bottomCellsMaterialized = ModifierMaterializer.materialize($composer, bottomCellsModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(setPolicy, $composer, bottomCellsPolicy);
            NodeUpdater.set(setLocals, $composer, bottomCellsLocals);
            NodeUpdaterHelper.setKeyHashAndHook(bottomCellsKeyHash, $composer, setKeyHash, $composer, nodeHook);
            NodeUpdater.set(setModifier, $composer, bottomCellsMaterialized);
            // The bottom band repeats the top band's layout with labels 6, 7 and 8.
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(6),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F), centerStart),
                    $composer, 0);
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(7),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 200.0F), 1.0F), center),
                    $composer, 0);
            showLabel((String) ((GpsUiState) gpsState.getValue()).gridLabels.get(8),
                    BoxScopeHelper.align(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 80.0F), 1.0F), centerEnd),
                    $composer, 0);
            // The first end(true) closes the bottom band, and the second closes the grid column.
            $composer.end(true);
            $composer.end(true);
            long creditsSize = ComposeUtils.sp(10);
            long creditsColor = AppTheme.colors($composer).onSurfaceVariant;
            // Credits line at 10 sp, centred across the full width with 10 of bottom padding. It
            // sits below the grid because the grid takes only the weighted space.
            TextComposables.text("\u5236\u4f5c\uff1aXX1AAA  \u6c49\u5316\uff1aXX2BBB",
                    PaddingModifiers.paddingWithDefaults(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7),
                    creditsColor, creditsSize, null, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null,
                    $composer, 24630, 0, 261096);
            // Closes the outer screen column node.
            $composer.end(true);
        } else {
            // Skipped pass: the composer reuses everything recorded inside this group last time.
            $composer.skipToGroupEnd();
        }

        // A scope is returned only when something inside read observable state. The restarter
        // stored in it lets the runtime call GpsScreen again with the same $changed.
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IntRestarter($changed, 14);
        }
    }

    /**
     * Draws one grid cell: the text centred and bold in a surface-coloured box with 2 of padding,
     * using the given modifier for size and alignment.
     */
    public static final void showLabel(String text, UiModifier modifier, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-742253225);
        // Two bits per parameter mark text as changed (4) or same (2), and modifier as changed
        // (32) or same (16). For example, with $changed 0 and both unchanged, $dirty is 18, and 18
        // & 0x13 is 18, so skipping is allowed. If only the text changed, $dirty is 20, which
        // gives 16, so the body runs.
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            // Padding is applied before the background, so the surface colour fills only the area
            // inside the 2-wide margin.
            UiModifier padded = PaddingModifiers.padding(modifier, 2.0F);
            CompositionLocalKey colorsKey = ThemeLocals.colors;
            UiModifier labelModifier = ModifierUtils.background(padded,
                    ((ThemeColors) $composer.consume(colorsKey)).surface, Shapes.rectangle);
            // Centre alignment places the single text child in the middle of the cell.
            LayoutPolicy labelPolicy = BoxLayout.boxPolicy(Alignments.center, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalValues locals = $composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize($composer, labelModifier);
            NodeConstructor factory = UiNodeOps.factory;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            NodeUpdater.set(UiNodeOps.setMeasurePolicy, $composer, labelPolicy);
            NodeUpdater.set(UiNodeOps.setCompositionLocals, $composer, locals);
            NodeUpdater.set(UiNodeOps.setCompositeKeyHash, $composer, keyHash);
            NodeUpdater.applyHook($composer, UiNodeOps.nodeHook);
            NodeUpdater.set(UiNodeOps.setModifier, $composer, materialized);
            long textSize = ComposeUtils.sp(14);
            TextWeight emphasis = TextWeight.emphasis;
            // Masking $dirty with 0xe forwards the text's change bits as the first-parameter bits
            // of the text call, so an unchanged text can let that call skip too.
            TextComposables.text(text, null, ((ThemeColors) $composer.consume(colorsKey)).onSurface, textSize, null,
                    emphasis, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, $composer,
                    0xe & $dirty | 0x186000, 0, 261034);
            // Closes the cell's box node.
            $composer.end(true);
        } else {
            // Both parameters were unchanged and skipping is allowed, so the previous cell output
            // is kept.
            $composer.skipToGroupEnd();
        }

        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter captures the current text, modifier and $changed, so a restart re-runs
            // showLabel with the same arguments.
            restartScope.updateBlock = new ComposableRestarter(text, modifier, $changed, 22);
        }
    }
}
