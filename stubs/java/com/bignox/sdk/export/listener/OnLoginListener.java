// Stand-in for the Nox SDK's OnLoginListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

public interface OnLoginListener {
	void finish(NoxEvent<KSUserEntity> event);
}
