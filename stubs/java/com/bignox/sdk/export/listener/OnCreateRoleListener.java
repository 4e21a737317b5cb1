// Stand-in for the Nox SDK's OnCreateRoleListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserRoleEntity;

public interface OnCreateRoleListener {
	void finish(NoxEvent<KSUserRoleEntity> event);
}
