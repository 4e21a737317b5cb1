// Stand-in for the Nox SDK's OnConsumeListener: the channel's answer arrives in finish.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSConsumeEntity;

public interface OnConsumeListener {
	void finish(NoxEvent<KSConsumeEntity> event);
}
