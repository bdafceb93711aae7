package app.resources;

import app.lazy.Lazy2;
import app.ui5.LazyKt;

/**
 * Static holder that mixes two ways of assigning final fields: inline initializers and blank
 * finals set in the static block at the end. Java runs static initializers and static blocks in
 * textual order. As a result, every inline field here is already set when the block runs, and
 * every blank final stays null until the block reaches its assignment.
 */
public abstract class ExtraStringResources {
  public static final Lazy2 generalStringProviderCase9 = LazyKt.createUnsafeLazy(new GeneralStringProvider(9));

  public static final Lazy2 generalStringProviderCase10 = LazyKt.createUnsafeLazy(new GeneralStringProvider(10));

  public static final Lazy2 generalStringProviderCase12 = LazyKt.createUnsafeLazy(new GeneralStringProvider(12));

  public static final Lazy2 generalStringProviderCase13 = LazyKt.createUnsafeLazy(new GeneralStringProvider(13));

  public static final Lazy2 generalStringProviderCase15 = LazyKt.createUnsafeLazy(new GeneralStringProvider(15));

  public static final Lazy2 generalStringProviderCase16 = LazyKt.createUnsafeLazy(new GeneralStringProvider(16));

  public static final Lazy2 generalStringProviderCase17 = LazyKt.createUnsafeLazy(new GeneralStringProvider(17));

  public static final Lazy2 generalStringProviderCase18 = LazyKt.createUnsafeLazy(new GeneralStringProvider(18));

  /**
   * This and the other fields declared without an initializer are blank finals. The compiler
   * requires each to be assigned exactly once in the static block below. Dropping an assignment or
   * adding a second one fails compilation, and so does moving the field to an inline initializer
   * without deleting its block assignment.
   */
  public static final Lazy2 generalStringProviderCase20;

  public static final Lazy2 generalStringProviderCase21;

  public static final Lazy2 generalStringProviderCase23;

  public static final Lazy2 generalStringProviderCase25;

  public static final Lazy2 generalStringProviderCase27;

  public static final Lazy2 generalStringProviderCase28;

  public static final Lazy2 generalStringProviderCase29;

  public static final Lazy2 voucherWalletStringsCase0;

  public static final Lazy2 voucherWalletStringsCase1;

  public static final Lazy2 voucherWalletStringsCase2;

  public static final Lazy2 voucherWalletStringsCase4;

  public static final Lazy2 voucherWalletStringsCase5;

  public static final Lazy2 voucherWalletStringsCase6;

  public static final Lazy2 voucherWalletStringsCase7;

  public static final Lazy2 voucherWalletStringsCase9;

  public static final Lazy2 voucherWalletStringsCase10;

  public static final Lazy2 voucherWalletStringsCase11;

  public static final Lazy2 voucherWalletStringsCase12;

  /**
   * Inline-initialized fields are interleaved with blank ones. That interleaving only changes when
   * each provider is constructed during class initialization, not which entry a field holds.
   */
  public static final Lazy2 generalStringProviderCase0 = LazyKt.createUnsafeLazy(new GeneralStringProvider(0));

  public static final Lazy2 voucherWalletStringsCase13;

  public static final Lazy2 generalStringProviderCase2 = LazyKt.createUnsafeLazy(new GeneralStringProvider(2));

  public static final Lazy2 voucherWalletStringsCase15;

  public static final Lazy2 generalStringProviderCase14 = LazyKt.createUnsafeLazy(new GeneralStringProvider(14));

  public static final Lazy2 voucherWalletStringsCase16;

  public static final Lazy2 generalStringProviderCase26 = LazyKt.createUnsafeLazy(new GeneralStringProvider(26));

  public static final Lazy2 voucherWalletStringsCase17;

  /**
   * VoucherWalletStrings entries 3, 8, 14, 20 and 25 are assigned inline, and all other voucher
   * entries are assigned in the static block. Moving a field between the two forms only shifts its
   * construction earlier or later within class initialization.
   */
  public static final Lazy2 voucherWalletStringsCase8 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(8));

  public static final Lazy2 voucherWalletStringsCase18;

  public static final Lazy2 voucherWalletStringsCase20 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(20));

  public static final Lazy2 voucherWalletStringsCase19;

  public static final Lazy2 walletStringSupplierCase2 = LazyKt.createUnsafeLazy(new WalletStringSupplier(2));

  public static final Lazy2 voucherWalletStringsCase21;

  public static final Lazy2 walletStringSupplierCase14 = LazyKt.createUnsafeLazy(new WalletStringSupplier(14));

  public static final Lazy2 voucherWalletStringsCase22;

  public static final Lazy2 walletStringSupplierCase26 = LazyKt.createUnsafeLazy(new WalletStringSupplier(26));

  public static final Lazy2 voucherWalletStringsCase23;

  public static final Lazy2 walletAndAlertStringsCase3 = LazyKt.createUnsafeLazy(new WalletAndAlertStrings(3));

  public static final Lazy2 voucherWalletStringsCase24;

  public static final Lazy2 generalStringProviderCase11 = LazyKt.createUnsafeLazy(new GeneralStringProvider(11));

  public static final Lazy2 voucherWalletStringsCase26;

  public static final Lazy2 generalStringProviderCase22 = LazyKt.createUnsafeLazy(new GeneralStringProvider(22));

  public static final Lazy2 voucherWalletStringsCase27;

  public static final Lazy2 voucherWalletStringsCase3 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(3));

  public static final Lazy2 voucherWalletStringsCase28;

  public static final Lazy2 voucherWalletStringsCase14 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(14));

  public static final Lazy2 voucherWalletStringsCase29;

  public static final Lazy2 voucherWalletStringsCase25 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(25));

  /**
   * Declared here but assigned in the static block. Any read of this field during class
   * initialization, before that assignment, sees null.
   */
  public static final Lazy2 walletStringSupplierCase0;

  public static final Lazy2 walletStringSupplierCase6 = LazyKt.createUnsafeLazy(new WalletStringSupplier(6));

  public static final Lazy2 walletStringSupplierCase1;

  public static final Lazy2 walletStringSupplierCase17 = LazyKt.createUnsafeLazy(new WalletStringSupplier(17));

  public static final Lazy2 walletStringSupplierCase3;

  public static final Lazy2 walletStringSupplierCase28 = LazyKt.createUnsafeLazy(new WalletStringSupplier(28));

  public static final Lazy2 walletStringSupplierCase4;

  public static final Lazy2 walletAndAlertStringsCase4 = LazyKt.createUnsafeLazy(new WalletAndAlertStrings(4));

  public static final Lazy2 walletStringSupplierCase5;

  public static final Lazy2 generalStringProviderCase1 = LazyKt.createUnsafeLazy(new GeneralStringProvider(1));

  public static final Lazy2 walletStringSupplierCase7;

  public static final Lazy2 generalStringProviderCase3 = LazyKt.createUnsafeLazy(new GeneralStringProvider(3));

  public static final Lazy2 walletStringSupplierCase8;

  public static final Lazy2 generalStringProviderCase4 = LazyKt.createUnsafeLazy(new GeneralStringProvider(4));

  public static final Lazy2 walletStringSupplierCase9;

  public static final Lazy2 generalStringProviderCase5 = LazyKt.createUnsafeLazy(new GeneralStringProvider(5));

  public static final Lazy2 walletStringSupplierCase10;

  public static final Lazy2 generalStringProviderCase6 = LazyKt.createUnsafeLazy(new GeneralStringProvider(6));

  public static final Lazy2 walletStringSupplierCase11;

  public static final Lazy2 generalStringProviderCase7 = LazyKt.createUnsafeLazy(new GeneralStringProvider(7));

  public static final Lazy2 walletStringSupplierCase12;

  public static final Lazy2 generalStringProviderCase8 = LazyKt.createUnsafeLazy(new GeneralStringProvider(8));

  public static final Lazy2 walletStringSupplierCase13;

  public static final Lazy2 walletStringSupplierCase15;

  public static final Lazy2 walletStringSupplierCase16;

  public static final Lazy2 walletStringSupplierCase18;

  public static final Lazy2 walletStringSupplierCase19;

  public static final Lazy2 walletStringSupplierCase20;

  public static final Lazy2 walletStringSupplierCase21;

  public static final Lazy2 walletStringSupplierCase22;

  public static final Lazy2 walletStringSupplierCase23;

  public static final Lazy2 walletStringSupplierCase24;

  public static final Lazy2 walletStringSupplierCase25;

  public static final Lazy2 walletStringSupplierCase27;

  public static final Lazy2 walletStringSupplierCase29;

  /**
   * WalletAndAlertStrings entries 0 to 2 are assigned in the static block. Entries 3 and 4 are
   * assigned inline further up.
   */
  public static final Lazy2 walletAndAlertStringsCase0;

  public static final Lazy2 walletAndAlertStringsCase1;

  public static final Lazy2 walletAndAlertStringsCase2;

  static {
    // created but not kept
    LazyKt.createUnsafeLazy(new GeneralStringProvider(19));

    // Each assignment in this block targets a field declared above without an initializer. The
    // compiler's definite-assignment check makes each line here required exactly once.
    generalStringProviderCase20 = LazyKt.createUnsafeLazy(new GeneralStringProvider(20));

    generalStringProviderCase21 = LazyKt.createUnsafeLazy(new GeneralStringProvider(21));

    generalStringProviderCase23 = LazyKt.createUnsafeLazy(new GeneralStringProvider(23));

    // created but not kept
    LazyKt.createUnsafeLazy(new GeneralStringProvider(24));

    generalStringProviderCase25 = LazyKt.createUnsafeLazy(new GeneralStringProvider(25));

    generalStringProviderCase27 = LazyKt.createUnsafeLazy(new GeneralStringProvider(27));

    generalStringProviderCase28 = LazyKt.createUnsafeLazy(new GeneralStringProvider(28));

    generalStringProviderCase29 = LazyKt.createUnsafeLazy(new GeneralStringProvider(29));

    // Entries 3, 8, 14, 20 and 25 are already assigned inline. Writing any of them again here is a
    // compile error because the fields are final.
    voucherWalletStringsCase0 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(0));

    voucherWalletStringsCase1 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(1));

    voucherWalletStringsCase2 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(2));

    voucherWalletStringsCase4 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(4));

    voucherWalletStringsCase5 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(5));

    voucherWalletStringsCase6 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(6));

    voucherWalletStringsCase7 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(7));

    voucherWalletStringsCase9 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(9));

    voucherWalletStringsCase10 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(10));

    voucherWalletStringsCase11 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(11));

    voucherWalletStringsCase12 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(12));

    voucherWalletStringsCase13 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(13));

    voucherWalletStringsCase15 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(15));

    voucherWalletStringsCase16 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(16));

    voucherWalletStringsCase17 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(17));

    voucherWalletStringsCase18 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(18));

    voucherWalletStringsCase19 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(19));

    voucherWalletStringsCase21 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(21));

    voucherWalletStringsCase22 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(22));

    voucherWalletStringsCase23 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(23));

    voucherWalletStringsCase24 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(24));

    voucherWalletStringsCase26 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(26));

    voucherWalletStringsCase27 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(27));

    voucherWalletStringsCase28 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(28));

    voucherWalletStringsCase29 = LazyKt.createUnsafeLazy(new VoucherWalletStrings(29));

    // WalletStringSupplier entries 2, 6, 14, 17, 26 and 28 are assigned inline above, so they do
    // not appear in this run.
    walletStringSupplierCase0 = LazyKt.createUnsafeLazy(new WalletStringSupplier(0));

    walletStringSupplierCase1 = LazyKt.createUnsafeLazy(new WalletStringSupplier(1));

    walletStringSupplierCase3 = LazyKt.createUnsafeLazy(new WalletStringSupplier(3));

    walletStringSupplierCase4 = LazyKt.createUnsafeLazy(new WalletStringSupplier(4));

    walletStringSupplierCase5 = LazyKt.createUnsafeLazy(new WalletStringSupplier(5));

    walletStringSupplierCase7 = LazyKt.createUnsafeLazy(new WalletStringSupplier(7));

    walletStringSupplierCase8 = LazyKt.createUnsafeLazy(new WalletStringSupplier(8));

    walletStringSupplierCase9 = LazyKt.createUnsafeLazy(new WalletStringSupplier(9));

    walletStringSupplierCase10 = LazyKt.createUnsafeLazy(new WalletStringSupplier(10));

    walletStringSupplierCase11 = LazyKt.createUnsafeLazy(new WalletStringSupplier(11));

    walletStringSupplierCase12 = LazyKt.createUnsafeLazy(new WalletStringSupplier(12));

    walletStringSupplierCase13 = LazyKt.createUnsafeLazy(new WalletStringSupplier(13));

    walletStringSupplierCase15 = LazyKt.createUnsafeLazy(new WalletStringSupplier(15));

    walletStringSupplierCase16 = LazyKt.createUnsafeLazy(new WalletStringSupplier(16));

    walletStringSupplierCase18 = LazyKt.createUnsafeLazy(new WalletStringSupplier(18));

    walletStringSupplierCase19 = LazyKt.createUnsafeLazy(new WalletStringSupplier(19));

    walletStringSupplierCase20 = LazyKt.createUnsafeLazy(new WalletStringSupplier(20));

    walletStringSupplierCase21 = LazyKt.createUnsafeLazy(new WalletStringSupplier(21));

    walletStringSupplierCase22 = LazyKt.createUnsafeLazy(new WalletStringSupplier(22));

    walletStringSupplierCase23 = LazyKt.createUnsafeLazy(new WalletStringSupplier(23));

    walletStringSupplierCase24 = LazyKt.createUnsafeLazy(new WalletStringSupplier(24));

    walletStringSupplierCase25 = LazyKt.createUnsafeLazy(new WalletStringSupplier(25));

    walletStringSupplierCase27 = LazyKt.createUnsafeLazy(new WalletStringSupplier(27));

    walletStringSupplierCase29 = LazyKt.createUnsafeLazy(new WalletStringSupplier(29));

    walletAndAlertStringsCase0 = LazyKt.createUnsafeLazy(new WalletAndAlertStrings(0));

    walletAndAlertStringsCase1 = LazyKt.createUnsafeLazy(new WalletAndAlertStrings(1));

    walletAndAlertStringsCase2 = LazyKt.createUnsafeLazy(new WalletAndAlertStrings(2));
  }
}
