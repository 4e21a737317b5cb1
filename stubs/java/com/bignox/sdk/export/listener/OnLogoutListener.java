// Stand-in for the Nox SDK's OnLogoutListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

public interface OnLogoutListener {
	void finish(NoxEvent<KSUserEntity> event);
}
