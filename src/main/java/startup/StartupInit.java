/*
 * When the class loads, it registers a CarrierResult built from PointShopDetailCompanion(4) under
 * the shared scan store in PointShopSearchCompanion's registry. appTheme is volatile, so writes to
 * it are visible across threads.
 */
package startup;

import app.payment.model.CarrierResult;

import app.payment.model.PointShopSearchCompanion;

import app.payment.model.PregnancyCompanion;

import app.util.ScannerUi;

import b0.PointShopDetailCompanion;

public abstract class StartupInit {
    public static volatile PregnancyCompanion appTheme;

    static {
        PointShopSearchCompanion companion = PointShopSearchCompanion.instance;
        companion.registry.register(ScannerUi.getSharedScanStore(), new CarrierResult(new PointShopDetailCompanion(4), 1));
    }
}
