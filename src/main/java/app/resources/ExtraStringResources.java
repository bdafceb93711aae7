/*
 * Builds a fixed table of Kotlin Lazy wrappers when the class is initialized, one per public
 * static field, each around a GeneralStringProvider, VoucherWalletStrings, WalletStringSupplier or
 * WalletAndAlertStrings constructed with a single integer. Initialization runs top to bottom: the
 * inline field initializers and the static block at the end execute in the order they appear.
 * Fields declared without an initializer get their value only in that block. Readers call getValue
 * on a field; the Lazy runs the wrapped provider on first use and returns the stored result
 * afterwards. No initializer reads another field, so declaration order carries no meaning.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static members, so it cannot be instantiated directly. The first read of any
 * field initializes the class, which constructs every provider object and every Lazy listed here
 * at once but invokes none of the providers. If a provider constructor threw during that step, the
 * first access would fail with ExceptionInInitializerError and the class would stay unusable
 * afterwards.
 */
public abstract class ExtraStringResources {
  /**
   * LazyKt.lazy with one argument uses the synchronized mode. If several threads read this field's
   * value at the same moment, the provider still runs once and all of them receive the same
   * result.
   */
  public static final Lazy generalStringProviderCase9 = LazyKt.lazy(new GeneralStringProvider(9));

  /**
   * Each field gets its own provider instance and its own Lazy. Reading this one leaves the
   * provider of every other field uninvoked.
   */
  public static final Lazy generalStringProviderCase10 = LazyKt.lazy(new GeneralStringProvider(10));

  public static final Lazy generalStringProviderCase12 = LazyKt.lazy(new GeneralStringProvider(12));

  public static final Lazy generalStringProviderCase13 = LazyKt.lazy(new GeneralStringProvider(13));

  public static final Lazy generalStringProviderCase15 = LazyKt.lazy(new GeneralStringProvider(15));

  public static final Lazy generalStringProviderCase16 = LazyKt.lazy(new GeneralStringProvider(16));

  public static final Lazy generalStringProviderCase17 = LazyKt.lazy(new GeneralStringProvider(17));

  public static final Lazy generalStringProviderCase18 = LazyKt.lazy(new GeneralStringProvider(18));

  /**
   * Declared blank final, so Java requires the static block below to assign it exactly once. A
   * method called from an earlier initializer would see null here, because the assignment has not
   * run yet.
   */
  public static final Lazy generalStringProviderCase20;

  public static final Lazy generalStringProviderCase21;

  public static final Lazy generalStringProviderCase23;

  public static final Lazy generalStringProviderCase25;

  public static final Lazy generalStringProviderCase27;

  public static final Lazy generalStringProviderCase28;

  public static final Lazy generalStringProviderCase29;

  /**
   * The VoucherWalletStrings fields cover every integer from 0 to 29 once. Five of them (3, 8, 14,
   * 20, 25) are set inline below, and the other twenty-five are set in the static block.
   */
  public static final Lazy voucherWalletStringsCase0;

  public static final Lazy voucherWalletStringsCase1;

  public static final Lazy voucherWalletStringsCase2;

  public static final Lazy voucherWalletStringsCase4;

  public static final Lazy voucherWalletStringsCase5;

  public static final Lazy voucherWalletStringsCase6;

  public static final Lazy voucherWalletStringsCase7;

  public static final Lazy voucherWalletStringsCase9;

  public static final Lazy voucherWalletStringsCase10;

  public static final Lazy voucherWalletStringsCase11;

  public static final Lazy voucherWalletStringsCase12;

  /**
   * Inline initializers are interleaved with the blank declarations, but all of them run before
   * the static block, because that block comes last in the class.
   */
  public static final Lazy generalStringProviderCase0 = LazyKt.lazy(new GeneralStringProvider(0));

  public static final Lazy voucherWalletStringsCase13;

  public static final Lazy generalStringProviderCase2 = LazyKt.lazy(new GeneralStringProvider(2));

  public static final Lazy voucherWalletStringsCase15;

  public static final Lazy generalStringProviderCase14 = LazyKt.lazy(new GeneralStringProvider(14));

  public static final Lazy voucherWalletStringsCase16;

  public static final Lazy generalStringProviderCase26 = LazyKt.lazy(new GeneralStringProvider(26));

  public static final Lazy voucherWalletStringsCase17;

  public static final Lazy voucherWalletStringsCase8 = LazyKt.lazy(new VoucherWalletStrings(8));

  public static final Lazy voucherWalletStringsCase18;

  public static final Lazy voucherWalletStringsCase20 = LazyKt.lazy(new VoucherWalletStrings(20));

  public static final Lazy voucherWalletStringsCase19;

  /**
   * WalletStringSupplier fields also cover 0 through 29 once each. Numbers 2, 6, 14, 17, 26 and 28
   * are set inline, and the remaining twenty-four are set in the static block.
   */
  public static final Lazy walletStringSupplierCase2 = LazyKt.lazy(new WalletStringSupplier(2));

  public static final Lazy voucherWalletStringsCase21;

  public static final Lazy walletStringSupplierCase14 = LazyKt.lazy(new WalletStringSupplier(14));

  public static final Lazy voucherWalletStringsCase22;

  public static final Lazy walletStringSupplierCase26 = LazyKt.lazy(new WalletStringSupplier(26));

  public static final Lazy voucherWalletStringsCase23;

  /**
   * WalletAndAlertStrings is used for 0 through 4 only: 3 here, 4 further down, and 0 to 2 in the
   * static block.
   */
  public static final Lazy walletAndAlertStringsCase3 = LazyKt.lazy(new WalletAndAlertStrings(3));

  public static final Lazy voucherWalletStringsCase24;

  public static final Lazy generalStringProviderCase11 = LazyKt.lazy(new GeneralStringProvider(11));

  public static final Lazy voucherWalletStringsCase26;

  public static final Lazy generalStringProviderCase22 = LazyKt.lazy(new GeneralStringProvider(22));

  public static final Lazy voucherWalletStringsCase27;

  public static final Lazy voucherWalletStringsCase3 = LazyKt.lazy(new VoucherWalletStrings(3));

  public static final Lazy voucherWalletStringsCase28;

  public static final Lazy voucherWalletStringsCase14 = LazyKt.lazy(new VoucherWalletStrings(14));

  public static final Lazy voucherWalletStringsCase29;

  public static final Lazy voucherWalletStringsCase25 = LazyKt.lazy(new VoucherWalletStrings(25));

  public static final Lazy walletStringSupplierCase0;

  public static final Lazy walletStringSupplierCase6 = LazyKt.lazy(new WalletStringSupplier(6));

  public static final Lazy walletStringSupplierCase1;

  public static final Lazy walletStringSupplierCase17 = LazyKt.lazy(new WalletStringSupplier(17));

  public static final Lazy walletStringSupplierCase3;

  public static final Lazy walletStringSupplierCase28 = LazyKt.lazy(new WalletStringSupplier(28));

  public static final Lazy walletStringSupplierCase4;

  public static final Lazy walletAndAlertStringsCase4 = LazyKt.lazy(new WalletAndAlertStrings(4));

  public static final Lazy walletStringSupplierCase5;

  public static final Lazy generalStringProviderCase1 = LazyKt.lazy(new GeneralStringProvider(1));

  public static final Lazy walletStringSupplierCase7;

  public static final Lazy generalStringProviderCase3 = LazyKt.lazy(new GeneralStringProvider(3));

  public static final Lazy walletStringSupplierCase8;

  public static final Lazy generalStringProviderCase4 = LazyKt.lazy(new GeneralStringProvider(4));

  public static final Lazy walletStringSupplierCase9;

  public static final Lazy generalStringProviderCase5 = LazyKt.lazy(new GeneralStringProvider(5));

  public static final Lazy walletStringSupplierCase10;

  public static final Lazy generalStringProviderCase6 = LazyKt.lazy(new GeneralStringProvider(6));

  public static final Lazy walletStringSupplierCase11;

  public static final Lazy generalStringProviderCase7 = LazyKt.lazy(new GeneralStringProvider(7));

  public static final Lazy walletStringSupplierCase12;

  public static final Lazy generalStringProviderCase8 = LazyKt.lazy(new GeneralStringProvider(8));

  public static final Lazy walletStringSupplierCase13;

  public static final Lazy walletStringSupplierCase15;

  public static final Lazy walletStringSupplierCase16;

  public static final Lazy walletStringSupplierCase18;

  public static final Lazy walletStringSupplierCase19;

  public static final Lazy walletStringSupplierCase20;

  public static final Lazy walletStringSupplierCase21;

  public static final Lazy walletStringSupplierCase22;

  public static final Lazy walletStringSupplierCase23;

  public static final Lazy walletStringSupplierCase24;

  public static final Lazy walletStringSupplierCase25;

  public static final Lazy walletStringSupplierCase27;

  public static final Lazy walletStringSupplierCase29;

  /**
   * These are the last three blank finals. As with every blank field above, leaving one unassigned
   * in the static block, or assigning it twice, stops the class from compiling.
   */
  public static final Lazy walletAndAlertStringsCase0;

  public static final Lazy walletAndAlertStringsCase1;

  public static final Lazy walletAndAlertStringsCase2;

  static {
    // created but not kept
    LazyKt.lazy(new GeneralStringProvider(19));

    // Java runs this block once, after all inline field initializers, while the class is being
    // initialized. The JVM holds the class initialization lock meanwhile, so another thread
    // touching the class waits until every field here is set.
    generalStringProviderCase20 = LazyKt.lazy(new GeneralStringProvider(20));

    generalStringProviderCase21 = LazyKt.lazy(new GeneralStringProvider(21));

    generalStringProviderCase23 = LazyKt.lazy(new GeneralStringProvider(23));

    // created but not kept
    LazyKt.lazy(new GeneralStringProvider(24));

    generalStringProviderCase25 = LazyKt.lazy(new GeneralStringProvider(25));

    generalStringProviderCase27 = LazyKt.lazy(new GeneralStringProvider(27));

    generalStringProviderCase28 = LazyKt.lazy(new GeneralStringProvider(28));

    generalStringProviderCase29 = LazyKt.lazy(new GeneralStringProvider(29));

    // From here the VoucherWalletStrings numbers skip the ones already given inline above. Adding
    // an assignment for one of those, such as 8, would assign a final field twice and would not
    // compile.
    voucherWalletStringsCase0 = LazyKt.lazy(new VoucherWalletStrings(0));

    voucherWalletStringsCase1 = LazyKt.lazy(new VoucherWalletStrings(1));

    voucherWalletStringsCase2 = LazyKt.lazy(new VoucherWalletStrings(2));

    voucherWalletStringsCase4 = LazyKt.lazy(new VoucherWalletStrings(4));

    voucherWalletStringsCase5 = LazyKt.lazy(new VoucherWalletStrings(5));

    voucherWalletStringsCase6 = LazyKt.lazy(new VoucherWalletStrings(6));

    voucherWalletStringsCase7 = LazyKt.lazy(new VoucherWalletStrings(7));

    voucherWalletStringsCase9 = LazyKt.lazy(new VoucherWalletStrings(9));

    voucherWalletStringsCase10 = LazyKt.lazy(new VoucherWalletStrings(10));

    voucherWalletStringsCase11 = LazyKt.lazy(new VoucherWalletStrings(11));

    voucherWalletStringsCase12 = LazyKt.lazy(new VoucherWalletStrings(12));

    voucherWalletStringsCase13 = LazyKt.lazy(new VoucherWalletStrings(13));

    voucherWalletStringsCase15 = LazyKt.lazy(new VoucherWalletStrings(15));

    voucherWalletStringsCase16 = LazyKt.lazy(new VoucherWalletStrings(16));

    voucherWalletStringsCase17 = LazyKt.lazy(new VoucherWalletStrings(17));

    voucherWalletStringsCase18 = LazyKt.lazy(new VoucherWalletStrings(18));

    voucherWalletStringsCase19 = LazyKt.lazy(new VoucherWalletStrings(19));

    voucherWalletStringsCase21 = LazyKt.lazy(new VoucherWalletStrings(21));

    voucherWalletStringsCase22 = LazyKt.lazy(new VoucherWalletStrings(22));

    voucherWalletStringsCase23 = LazyKt.lazy(new VoucherWalletStrings(23));

    voucherWalletStringsCase24 = LazyKt.lazy(new VoucherWalletStrings(24));

    voucherWalletStringsCase26 = LazyKt.lazy(new VoucherWalletStrings(26));

    voucherWalletStringsCase27 = LazyKt.lazy(new VoucherWalletStrings(27));

    voucherWalletStringsCase28 = LazyKt.lazy(new VoucherWalletStrings(28));

    voucherWalletStringsCase29 = LazyKt.lazy(new VoucherWalletStrings(29));

    // The same rule applies to WalletStringSupplier: 2, 6, 14, 17, 26 and 28 are absent because
    // their fields are initialized at declaration.
    walletStringSupplierCase0 = LazyKt.lazy(new WalletStringSupplier(0));

    walletStringSupplierCase1 = LazyKt.lazy(new WalletStringSupplier(1));

    walletStringSupplierCase3 = LazyKt.lazy(new WalletStringSupplier(3));

    walletStringSupplierCase4 = LazyKt.lazy(new WalletStringSupplier(4));

    walletStringSupplierCase5 = LazyKt.lazy(new WalletStringSupplier(5));

    walletStringSupplierCase7 = LazyKt.lazy(new WalletStringSupplier(7));

    walletStringSupplierCase8 = LazyKt.lazy(new WalletStringSupplier(8));

    walletStringSupplierCase9 = LazyKt.lazy(new WalletStringSupplier(9));

    walletStringSupplierCase10 = LazyKt.lazy(new WalletStringSupplier(10));

    walletStringSupplierCase11 = LazyKt.lazy(new WalletStringSupplier(11));

    walletStringSupplierCase12 = LazyKt.lazy(new WalletStringSupplier(12));

    walletStringSupplierCase13 = LazyKt.lazy(new WalletStringSupplier(13));

    walletStringSupplierCase15 = LazyKt.lazy(new WalletStringSupplier(15));

    walletStringSupplierCase16 = LazyKt.lazy(new WalletStringSupplier(16));

    walletStringSupplierCase18 = LazyKt.lazy(new WalletStringSupplier(18));

    walletStringSupplierCase19 = LazyKt.lazy(new WalletStringSupplier(19));

    walletStringSupplierCase20 = LazyKt.lazy(new WalletStringSupplier(20));

    walletStringSupplierCase21 = LazyKt.lazy(new WalletStringSupplier(21));

    walletStringSupplierCase22 = LazyKt.lazy(new WalletStringSupplier(22));

    walletStringSupplierCase23 = LazyKt.lazy(new WalletStringSupplier(23));

    walletStringSupplierCase24 = LazyKt.lazy(new WalletStringSupplier(24));

    walletStringSupplierCase25 = LazyKt.lazy(new WalletStringSupplier(25));

    walletStringSupplierCase27 = LazyKt.lazy(new WalletStringSupplier(27));

    walletStringSupplierCase29 = LazyKt.lazy(new WalletStringSupplier(29));

    // These are the last assignments in the block. Once it finishes, class initialization is
    // complete and every field of the class holds a non-null Lazy.
    walletAndAlertStringsCase0 = LazyKt.lazy(new WalletAndAlertStrings(0));

    walletAndAlertStringsCase1 = LazyKt.lazy(new WalletAndAlertStrings(1));

    walletAndAlertStringsCase2 = LazyKt.lazy(new WalletAndAlertStrings(2));
  }
}
