/*
 * Builds a new SettingsViewModel each time the lifecycle factory calls invoke, reading the
 * settings, data repository, uploader and LoTW repository from the container's holders through
 * getValue.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

/** Makes the settings view model from the app container. */
public final class ViewModelInitializer implements Function1<CreationExtras, SettingsViewModel> {
    public final AppContainer container;
    public final int kind;

    public ViewModelInitializer(AppContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public SettingsViewModel invoke(CreationExtras extras) {
        // The data repository is cast to SatelliteRepository, so the container must hold that type
        // there.
        return new SettingsViewModel(container.settings.getValue(), (SatelliteRepository) container.dataRepository.getValue(),
                container.uploader.getValue(), container.lotwRepository.getValue());
    }
}
