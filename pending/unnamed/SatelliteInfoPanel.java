package unnamed;

import com.rtbishop.look4sat.bg7nta.R;

/**
 * Renders a padded column of satellite details as four rows of paired values.
 */
public final class SatelliteInfoPanel implements ComposableFunction {
    public final SatellitePosition satellite;
    public final long time;

    public SatelliteInfoPanel(SatellitePosition satellite, long time) {
        this.satellite = satellite;
        this.time = time;
    }

    @Override
    public final Object call(Object scopeArg, Object composerArg, Object flagsArg) {
        LayoutScope scope = (LayoutScope) scopeArg;
        UiComposer uiComposer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        // Renders unless the flags request a skip. Worked values: with flags 16 the second
        // argument is false, while with 17 or 0 it is true.
        if (uiComposer.shouldRender(flags & 1, (flags & 17) != 16)) {
            UiModifier padded = PaddingUtil.pad(EmptyModifier.INSTANCE, 8.0f, 4.0f);
            LayoutPolicy policy = ColumnLayout.policy(Arrangements.top, Alignments.start, uiComposer, 0);
            int keyHash = Long.hashCode(uiComposer.keyHash);
            LocalsMap locals = uiComposer.currentLocals();
            UiModifier modifier = ModifierUtil.materialize(uiComposer, padded);
            UiNodeFactory.companion.getClass();
            NodeConstructor factory = NodeProperties.factory;
            uiComposer.startNode();
            // A new node is created only while inserting. Otherwise the existing one is reused and
            // the setters below update it.
            if (uiComposer.inserting) {
                uiComposer.createNode(factory);
            } else {
                uiComposer.reuseNode();
            }
            NodeUpdater.set(NodeProperties.policySetter, uiComposer, policy);
            NodeUpdater.set(NodeProperties.localsSetter, uiComposer, locals);
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdater.set(NodeProperties.keyHashSetter, uiComposer, keyHashValue);
            NodeUpdater.runAction(uiComposer, NodeProperties.attachAction);
            NodeUpdater.set(NodeProperties.modifierSetter, uiComposer, modifier);
            SatellitePosition satellite = this.satellite;
            double azimuth = satellite.azimuth;
            GeoPoint location = satellite.location;
            int azimuthRes = R.string.map_azimuth;
            Object[] azimuthArgs = {Double.valueOf(azimuth)};
            // The time field is passed as the colour value for azimuth, elevation, latitude and
            // longitude. Altitude, distance, QTH and phase get a null colour.
            long color = this.time;
            ColorValue azimuthColor = new ColorValue(color);
            CharIntPair azimuthItem = new CharIntPair(StringRes.format(azimuthRes, azimuthArgs, uiComposer), azimuthColor);
            ColorValue elevationColor = new ColorValue(color);
            // Each render call takes two items: azimuth with elevation, altitude with distance,
            // latitude with longitude, and QTH with phase.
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
            // Closes the node opened by startNode(). The two calls must stay paired.
            uiComposer.endNode(true);
        } else {
            // Taken when shouldRender returns false, so none of the rows or the node are emitted.
            uiComposer.skipGroup();
        }
        return sc3.a;
    }
}
