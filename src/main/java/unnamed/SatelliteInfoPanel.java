/*
 * Composable content that emits a padded column of eight satellite readings in four rows of two:
 * azimuth and elevation, altitude and distance, latitude and longitude, then qth and phase. Each
 * text is a string resource formatted with one value from the SatellitePosition. The long held in
 * time is wrapped as a ColorValue for the azimuth, elevation, latitude and longitude texts, while
 * the other four get null.
 */
package unnamed;

import com.rtbishop.look4sat.bg7nta.R;
import kotlin.Unit;

public final class SatelliteInfoPanel implements ComposableFunction {
    public final SatellitePosition satellite;
    public final long time;

    public SatelliteInfoPanel(SatellitePosition satellite, long time) {
        this.satellite = satellite;
        this.time = time;
    }

    /**
     * The three untyped arguments must be a ComposeScope, a UiComposer and an Integer, or the
     * casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ComposeScope scope = (ComposeScope) scopeArg;
        UiComposer uiComposer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        // Bits 1 and 16 of flags feed shouldExecute; when it returns false, the body is skipped
        // with skipToGroupEnd and nothing is emitted.
        if (uiComposer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            UiModifier padded = PaddingModifiers.padding(BaseModifier.empty, 8.0f, 4.0f);
            // Policy, key hash, locals and modifier are computed before startNode so they can be
            // written into the node once it exists.
            ColumnPolicy policy = ColumnLayout.columnPolicy(LayoutDefaults.top, Alignments.start, uiComposer, 0);
            int keyHash = Long.hashCode(uiComposer.compoundKeyHash);
            CompositionLocalValues locals = uiComposer.currentCompositionLocalMap();
            UiModifier modifier = ModifierMaterializer.materialize(uiComposer, padded);
            UiNodeOps.factory.getClass();
            NodeConstructor factory = UiNodeOps.factory;
            // A node is created from the factory only while inserting; otherwise the existing one
            // is reused, and the setters that follow apply to whichever node this picks.
            uiComposer.startNode();
            if (uiComposer.inserting) {
                uiComposer.createNode(factory);
            } else {
                uiComposer.useNode();
            }
            NodeUpdater.set(UiNodeOps.setMeasurePolicy, uiComposer, policy);
            NodeUpdater.set(UiNodeOps.setCompositionLocals, uiComposer, locals);
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdater.set(UiNodeOps.setCompositeKeyHash, uiComposer, keyHashValue);
            NodeUpdater.applyHook(uiComposer, UiNodeOps.nodeHook);
            NodeUpdater.set(UiNodeOps.setModifier, uiComposer, modifier);
            // All eight rows are emitted after the node setup and before endGroup, so moving them
            // outside that span would take them out of this column's group.
            SatellitePosition satellite = this.satellite;
            double azimuth = satellite.azimuth;
            GeoPosition location = satellite.location;
            int azimuthRes = R.string.map_azimuth;
            Object[] azimuthArgs = {Double.valueOf(azimuth)};
            // time is used only as a colour value here.
            long color = this.time;
            ColorValue azimuthColor = new ColorValue(color);
            CharIntPair azimuthItem = new CharIntPair(StringRes.format(azimuthRes, azimuthArgs, uiComposer), azimuthColor);
            ColorValue elevationColor = new ColorValue(color);
            // Each InfoRows.render call takes two items, giving four calls with a flags argument
            // of 0.
            InfoRows.render(azimuthItem, new CharIntPair(StringRes.format(R.string.map_elevation, new Object[]{satellite.elevation}, uiComposer), elevationColor), uiComposer, 0);
            CharIntPair altitudeItem = new CharIntPair(StringRes.format(R.string.map_altitude, new Object[]{satellite.altitude}, uiComposer), (ColorValue) null);
            InfoRows.render(altitudeItem, new CharIntPair(StringRes.format(R.string.map_distance, new Object[]{satellite.distance}, uiComposer), (ColorValue) null), uiComposer, 0);
            int latitudeRes = R.string.map_latitude;
            Object[] latitudeArgs = {location.latitude};
            ColorValue latitudeColor = new ColorValue(color);
            CharIntPair latitudeItem = new CharIntPair(StringRes.format(latitudeRes, latitudeArgs, uiComposer), latitudeColor);
            int longitudeRes = R.string.map_longitude;
            Object[] longitudeArgs = {location.longitude};
            ColorValue longitudeColor = new ColorValue(color);
            InfoRows.render(latitudeItem, new CharIntPair(StringRes.format(longitudeRes, longitudeArgs, uiComposer), longitudeColor), uiComposer, 0);
            CharIntPair qthItem = new CharIntPair(StringRes.format(R.string.map_qth, new Object[]{satellite.qth}, uiComposer), (ColorValue) null);
            InfoRows.render(qthItem, new CharIntPair(StringRes.format(R.string.map_phase, new Object[]{satellite.phase}, uiComposer), (ColorValue) null), uiComposer, 0);
            // Closes the group opened with startNode.
            uiComposer.endGroup(true);
        } else {
            uiComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
