// Stand-in for the Nox SDK's OnEntryListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserRoleEntity;

public interface OnEntryListener {
	void finish(NoxEvent<KSUserRoleEntity> event);
}
