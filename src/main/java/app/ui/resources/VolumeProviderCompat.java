/*
 * Wraps a platform VolumeProvider, holding a control type, a maximum, the current volume and an
 * optional tag on any API level. getVolumeProvider builds the platform object lazily and forwards
 * its onAdjustVolume and onSetVolumeTo calls to the overridable onAdjustVolume2 and onSetVolumeTo2
 * hooks. setCurrentVolume2 stores the new level, pushes it to the platform object where one can
 * exist, and then tells the registered Callback.
 */
package app.ui.resources;

import android.media.VolumeProvider;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class VolumeProviderCompat {

	@Retention(RetentionPolicy.SOURCE)
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public @interface LibraryRestricted {}

	public static abstract class Callback {
		public abstract void onVolumeChanged(VolumeProviderCompat volumeProvider);
	}

	/**
	 * These are the three control-type values; the constructors take controlType as a plain int
	 * and pass it straight through to the platform VolumeProvider.
	 */
	public static final int VOLUME_CONTROL_FIXED = 0;

	public static final int VOLUME_CONTROL_RELATIVE = 1;

	public static final int VOLUME_CONTROL_ABSOLUTE = 2;

	private final int controlType;
	private final int maxVolume;
	private final String tag;

	private int currentVolume;
	private Callback callback;
	private VolumeProvider volumeProvider;

	/**
	 * Delegates with a null tag, so on API 30 and later the platform object is built with a null
	 * tag.
	 */
	public VolumeProviderCompat(int controlType, int maxVolume, int currentVolume) {
		this(controlType, maxVolume, currentVolume, null);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public VolumeProviderCompat(int controlType, int maxVolume, int currentVolume,
			@Nullable String tag) {
		this.controlType = controlType;
		this.maxVolume = maxVolume;
		this.currentVolume = currentVolume;
		this.tag = tag;
	}

	public final int getVolumeControl() {
		return controlType;
	}

	public final int getMaxVolume() {
		return maxVolume;
	}

	public final int getCurrentVolume() {
		return currentVolume;
	}

	@Nullable
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public final String getTag() {
		return tag;
	}

	/**
	 * Both hooks are empty by default; subclasses override them to receive the direction and
	 * target values relayed from the platform provider.
	 */
	public void onAdjustVolume2(int direction) {}

	public void onSetVolumeTo2(int volume) {}

	// Lazily creates the framework provider; the tag-aware constructor exists only on API 30+.
	public Object getVolumeProvider() {
		// The provider is built once and cached, and it captures currentVolume as it is at that
		// moment; later changes reach it only through setCurrentVolume2.
		if (volumeProvider == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				volumeProvider = new VolumeProvider(controlType, maxVolume, currentVolume, tag) {
					@Override
					public void onAdjustVolume(int direction) {
						VolumeProviderCompat.this.onAdjustVolume2(direction);
					}

					@Override
					public void onSetVolumeTo(int volume) {
						VolumeProviderCompat.this.onSetVolumeTo2(volume);
					}
				};
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				volumeProvider = new VolumeProvider(controlType, maxVolume, currentVolume) {
					@Override
					public void onAdjustVolume(int direction) {
						VolumeProviderCompat.this.onAdjustVolume2(direction);
					}

					@Override
					public void onSetVolumeTo(int volume) {
						VolumeProviderCompat.this.onSetVolumeTo2(volume);
					}
				};
			}
		}
		// Returns null below Lollipop, where neither branch runs.
		return volumeProvider;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public final void setCurrentVolume2(int currentVolume) {
		this.currentVolume = currentVolume;
		// The cast sits behind the same Lollipop check, so it runs only when getVolumeProvider
		// returns a non-null object, and the call creates that object if none exists yet.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			((VolumeProvider) getVolumeProvider()).setCurrentVolume(currentVolume);
		}
		// The callback fires after both the field and the platform object are updated, so
		// getCurrentVolume inside onVolumeChanged already returns the new value; with no callback
		// set, nothing is notified.
		if (callback != null) {
			callback.onVolumeChanged(this);
		}
	}

}
