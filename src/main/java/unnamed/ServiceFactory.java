/*
 * Producer whose kind, fixed at construction, picks which of many unrelated values produce
 * returns. The values include empty-string mutable state, an empty map wrapper, a HashSet, a
 * polymorphic serializer for the Screen hierarchy, per-screen serial holders, dialog state, zero
 * float and dp values, shared singletons and a default TypographyScheme. Several kinds return
 * null. Branches built with new return a fresh object on every call, while the singleton branches
 * hand back the same shared instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.LinkedHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class ServiceFactory implements Producer {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        switch (kind) {
            case 0:
                // Kinds 0 and 17 produce the same kind of value.
                return StateFactory.mutableStateOf("");
            case 1:
                return new MapWrapper(new LinkedHashMap());
            case 2:
                // Kinds 2, 16, 21, 25 and 26 all return null, so callers of those kinds must
                // handle it.
                return null;
            case 3:
                return new HashSet();
            case 4:
                // kotlinx SealedClassSerializer pairs subclasses with serializers by array
                // position, so both arrays must keep the same order and length, and each serial
                // name must be distinct.
                return new SealedClassSerializer(Screen.class.getName(),
                        JvmClassMappingKt.getKotlinClass(Screen.class),
                        new KClass[]{JvmClassMappingKt.getKotlinClass(AmSatScreen.class), JvmClassMappingKt.getKotlinClass(CwDecodeScreen.class), JvmClassMappingKt.getKotlinClass(MapDestination.class), JvmClassMappingKt.getKotlinClass(MutualScreen.class), JvmClassMappingKt.getKotlinClass(PassesScreen.class), JvmClassMappingKt.getKotlinClass(RadarScreen.class), JvmClassMappingKt.getKotlinClass(RoamingScreen.class), JvmClassMappingKt.getKotlinClass(SatellitesScreen.class), JvmClassMappingKt.getKotlinClass(SettingsScreen.class), JvmClassMappingKt.getKotlinClass(WavelogLogScreen.class)},
                        new KSerializer[]{new LazyValueHolder("com.example.look4sat.core.presentation.Screen.AmSat", AmSatScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.CwDecode", CwDecodeScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Map", MapDestination.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Mutual", MutualScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Passes", PassesScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Radar", RadarScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Roaming", RoamingScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Satellites", SatellitesScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Settings", SettingsScreen.INSTANCE, new Annotation[0]), new LazyValueHolder("com.example.look4sat.core.presentation.Screen.WavelogLog", WavelogLogScreen.INSTANCE, new Annotation[0])},
                        new Annotation[0]
                );
            case 5:
                // Kinds 5 to 14 each return a fresh holder for one Screen object, in the same
                // serial-name order as the arrays in kind 4.
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.AmSat", AmSatScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.CwDecode", CwDecodeScreen.INSTANCE, new Annotation[0]);
            case 7:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Map", MapDestination.INSTANCE, new Annotation[0]);
            case 8:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Mutual", MutualScreen.INSTANCE, new Annotation[0]);
            case 9:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Passes", PassesScreen.INSTANCE, new Annotation[0]);
            case 10:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Radar", RadarScreen.INSTANCE, new Annotation[0]);
            case 11:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Roaming", RoamingScreen.INSTANCE, new Annotation[0]);
            case 12:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Satellites", SatellitesScreen.INSTANCE, new Annotation[0]);
            case 13:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.Settings", SettingsScreen.INSTANCE, new Annotation[0]);
            case 14:
                return new LazyValueHolder("com.example.look4sat.core.presentation.Screen.WavelogLog", WavelogLogScreen.INSTANCE, new Annotation[0]);
            case 15:
                return new SerializerStub(0);
            case 16:
                return null;
            case 17:
                return StateFactory.mutableStateOf("");
            case 18:
                return new DialogStates();
            case 19:
                // Autoboxed to a Float because produce returns Object.
                return 0.0F;
            case 20:
                return new TupleSerializer(SerializerHolder.first, SerializerHolder.second, SerializerHolder.third, SerializerHolder.fourth, SerializerHolder.fifth);
            case 21:
                return null;
            case 22: {
                // Reading this static field causes StyleDefaults to be initialised before
                // NodeDefaults.instance is returned.
                StyleToken base = StyleDefaults.base;
                return NodeDefaults.instance;
            }
            case 23:
                return new Wrapper(Placeholder.instance);
            case 24:
                return new DpValue(0.0F);
            case 25:
            case 26:
                return null;
            case 27:
                return Sentinels.instance;
            case 28:
                return Markers.instance;
            // Any kind above 28, and any negative kind, falls through to a new TypographyScheme
            // with null leading arguments and 32767 as the last.
            default:
                return new TypographyScheme(null, null, null, 32767);
        }
    }
}
