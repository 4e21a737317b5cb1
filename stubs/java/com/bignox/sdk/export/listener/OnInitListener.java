// Stand-in for the Nox SDK's OnInitListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

public interface OnInitListener {
	void finish(NoxEvent<KSAppEntity> event);
}
