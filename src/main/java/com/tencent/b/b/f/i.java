/*
 * Subclass whose Bundle constructor calls a(bundle), and that override only defers to the
 * superclass.
 */
package com.tencent.b.b.f;

import android.os.Bundle;

public class i extends com.tencent.b.b.d.b {
    public i() {
    }

    public i(Bundle bundle) {
        a(bundle);
    }

    @Override
	public void a(Bundle bundle) {
        super.a(bundle);
    }
}
