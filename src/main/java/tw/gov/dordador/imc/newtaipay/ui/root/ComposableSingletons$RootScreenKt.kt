/*
 * Exposes a fixed set of navigation destination content functions under explicit JVM getter names.
 * Each internal property has only a custom getter, so it stores nothing itself and on every read
 * returns the lambda held in the field its body names. Every value has the shape
 * AnimatedContentScope.(NavBackStackEntry) -> Unit with Compose's Composer and changed-flags Int
 * added as the last two parameters, which is the form a navigation destination's content takes. A
 * reader gets a property, then invokes the result with the animation scope, the back-stack entry,
 * the current Composer and an Int. The properties share no state beyond the fields they read, and
 * they need no particular order of access.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

// Accessors for the cached navigation destination content lambdas of the root screen.
internal class `ComposableSingletons$RootScreenKt` {
  /**
   * The Kotlin property name never carries an underscore, so this entry is read from Kotlin as
   * lambda6246869 while its JVM getter is getLambda$_6246869$composeApp_PRODRelease. The
   * annotation below keeps the two names apart, and each must stay unique within the class. This
   * getter reads accountSettingLambda, a screen-named field, so the underscore in its JVM name
   * does not mean it reads a `_lambda$_` field.
   */
  internal val lambda6246869: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    /**
     * The backslash before each dollar sign is required. Both `_6246869` and
     * `composeApp_PRODRelease` are valid identifiers, so an unescaped dollar in front of either
     * would start a string template and splice in a value instead of keeping the literal text. The
     * annotation sits on the getter because the property has no field of its own, which leaves the
     * getter as the only JVM member to name.
     */
    @JvmName(name = "getLambda\$_6246869\$composeApp_PRODRelease")
    get() = accountSettingLambda

  /**
   * Like every entry here, this val has a getter and no initializer, so it has no backing field.
   * Each read evaluates `_lambda$_22800378` anew and returns whatever that field holds at that
   * moment. Nothing is cached in this class, so a new value placed in the field shows through this
   * property on the next read.
   */
  internal val lambda22800378: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    /**
     * Worked triple for the underscore form: property lambda22800378, JVM name
     * getLambda$_22800378$composeApp_PRODRelease, field `_lambda$_22800378`. The digits match in
     * all three places. The underscore appears in the JVM name and in the field, but never in the
     * property name.
     */
    @JvmName(name = "getLambda\$_22800378\$composeApp_PRODRelease")
    get() = `_lambda$_22800378`

  /**
   * There are two naming forms, and each entry must use one form throughout. Entries with no
   * underscore before the digits read a field named `lambda$<digits>` and use the JVM name
   * "getLambda$<digits>". The others read `_lambda$_<digits>` and use "getLambda$_<digits>". Here
   * "getLambda$73366165" pairs with `lambda$73366165`, while the entry above pairs
   * "getLambda$_22800378" with `_lambda$_22800378`. Mixing the two forms in one entry makes the
   * getter name and its field disagree. A field that ComposableSingletons names after its screen
   * (such as `termsLambda`) is read under that name, whichever form its JVM name has.
   */
  internal val lambda73366165: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    /**
     * The $composeApp_PRODRelease suffix is identical on every entry. Because the name is spelled
     * out in full, it stays fixed whatever the module or build variant is called. Any JVM-side
     * caller must use the whole string, suffix included, to reach this getter.
     */
    @JvmName(name = "getLambda\$73366165\$composeApp_PRODRelease")
    get() = `lambda$73366165`

  internal val lambda76520676: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    /**
     * storeMapLambda is a screen-named field reached through a plain JVM name
     * (getLambda$76520676). storeDetailLambda further down is reached through an underscore name
     * (getLambda$_785783485). For screen-named fields, then, the underscore says nothing about the
     * field, and only the getter body shows which field is read.
     */
    @JvmName(name = "getLambda\$76520676\$composeApp_PRODRelease")
    get() = storeMapLambda

  internal val lambda89919674: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$89919674\$composeApp_PRODRelease")
    get() = `lambda$89919674`

  internal val lambda93074185: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$93074185\$composeApp_PRODRelease")
    get() = iPassEsgLambda

  internal val lambda104536209: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$104536209\$composeApp_PRODRelease")
    get() = `lambda$104536209`

  /**
   * The form does not follow the size of the digits. Here 138674941 uses the underscore form,
   * while 175841730 a few entries later uses the plain form. Each entry's form is fixed by its
   * JvmName string alone, so adding an entry means picking the form first and then matching the
   * field name to it.
   */
  internal val lambda138674941: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_138674941\$composeApp_PRODRelease")
    get() = `_lambda$_138674941`

  internal val lambda156750143: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_156750143\$composeApp_PRODRelease")
    get() = `_lambda$_156750143`

  internal val lambda173303652: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_173303652\$composeApp_PRODRelease")
    get() = `_lambda$_173303652`

  internal val lambda175841730: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$175841730\$composeApp_PRODRelease")
    get() = `lambda$175841730`

  /**
   * Worked triple for the plain form: property lambda192395239, JVM name
   * getLambda$192395239$composeApp_PRODRelease, field `lambda$192395239`. Backticks around the
   * field name are required because a dollar sign cannot appear in an unquoted Kotlin identifier.
   * Dropping them makes the getter body fail to parse.
   */
  internal val lambda192395239: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$192395239\$composeApp_PRODRelease")
    get() = `lambda$192395239`

  internal val lambda222079123: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$222079123\$composeApp_PRODRelease")
    get() = `lambda$222079123`

  internal val lambda238632632: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$238632632\$composeApp_PRODRelease")
    get() = `lambda$238632632`

  internal val lambda256071197: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_256071197\$composeApp_PRODRelease")
    get() = `_lambda$_256071197`

  internal val lambda272624706: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_272624706\$composeApp_PRODRelease")
    get() = `_lambda$_272624706`

  internal val lambda291716293: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$291716293\$composeApp_PRODRelease")
    get() = `lambda$291716293`

  internal val lambda355392251: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_355392251\$composeApp_PRODRelease")
    get() = `_lambda$_355392251`

  internal val lambda371945760: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_371945760\$composeApp_PRODRelease")
    get() = `_lambda$_371945760`

  /**
   * Entries are listed in strictly ascending order of their digits, from 6246869 at the top to
   * 2115645669 at the bottom, whatever their form. The order has no effect on behaviour, because
   * each property is independent of the others. Inserting a new entry at its numeric place puts
   * any repeated number right beside its twin.
   */
  internal val lambda373903321: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$373903321\$composeApp_PRODRelease")
    get() = `lambda$373903321`

  internal val lambda374483838: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$374483838\$composeApp_PRODRelease")
    get() = `lambda$374483838`

  internal val lambda391037347: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$391037347\$composeApp_PRODRelease")
    get() = `lambda$391037347`

  internal val lambda454713305: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_454713305\$composeApp_PRODRelease")
    get() = `_lambda$_454713305`

  internal val lambda471266814: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_471266814\$composeApp_PRODRelease")
    get() = `_lambda$_471266814`

  internal val lambda488400840: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_488400840\$composeApp_PRODRelease")
    get() = `_lambda$_488400840`

  /**
   * Every getter declares the same Function4 type. Function4 takes its four parameter types
   * contravariantly and its result covariantly. The field read here must therefore be a Function4
   * whose parameters accept AnimatedContentScope, NavBackStackEntry, Composer and Int, and whose
   * result fits Unit. A field of any other function shape fails to compile at this getter rather
   * than at the place where the value is invoked.
   */
  internal val lambda490358401: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$490358401\$composeApp_PRODRelease")
    get() = `lambda$490358401`

  internal val lambda506911910: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$506911910\$composeApp_PRODRelease")
    get() = `lambda$506911910`

  internal val lambda570587868: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_570587868\$composeApp_PRODRelease")
    get() = `_lambda$_570587868`

  internal val lambda587141377: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_587141377\$composeApp_PRODRelease")
    get() = `_lambda$_587141377`

  internal val lambda589679455: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$589679455\$composeApp_PRODRelease")
    get() = `lambda$589679455`

  internal val lambda606232964: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$606232964\$composeApp_PRODRelease")
    get() = `lambda$606232964`

  internal val lambda623671529: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_623671529\$composeApp_PRODRelease")
    get() = `_lambda$_623671529`

  internal val lambda640225038: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_640225038\$composeApp_PRODRelease")
    get() = `_lambda$_640225038`

  internal val lambda669908922: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_669908922\$composeApp_PRODRelease")
    get() = `_lambda$_669908922`

  internal val lambda686462431: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_686462431\$composeApp_PRODRelease")
    get() = `_lambda$_686462431`

  internal val lambda689000509: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$689000509\$composeApp_PRODRelease")
    get() = `lambda$689000509`

  internal val lambda705554018: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$705554018\$composeApp_PRODRelease")
    get() = `lambda$705554018`

  internal val lambda723629220: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$723629220\$composeApp_PRODRelease")
    get() = `lambda$723629220`

  internal val lambda740182729: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$740182729\$composeApp_PRODRelease")
    get() = `lambda$740182729`

  internal val lambda769229976: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_769229976\$composeApp_PRODRelease")
    get() = iPassEsgRedeemLambda

  internal val lambda772384487: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_772384487\$composeApp_PRODRelease")
    get() = `_lambda$_772384487`

  /**
   * Two entries with the same JvmName string, for example two copies of
   * getLambda$_785783485$composeApp_PRODRelease, clash as platform declarations and the class does
   * not compile. Two entries whose getters read the same field do compile, and both then return
   * the same lambda.
   */
  internal val lambda785783485: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_785783485\$composeApp_PRODRelease")
    get() = storeDetailLambda

  internal val lambda788937996: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_788937996\$composeApp_PRODRelease")
    get() = `_lambda$_788937996`

  internal val lambda822950274: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$822950274\$composeApp_PRODRelease")
    get() = `lambda$822950274`

  internal val lambda839503783: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$839503783\$composeApp_PRODRelease")
    get() = changeOtpAccountLambda

  /**
   * Kotlin callers use the property name and JVM-side callers use the JvmName string, so the two
   * can change separately. Renaming lambda868551030 breaks Kotlin call sites but leaves
   * getLambda$_868551030$composeApp_PRODRelease untouched. Editing the string changes only what
   * JVM-side callers must look up.
   */
  internal val lambda868551030: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_868551030\$composeApp_PRODRelease")
    get() = accountBindingLambda

  internal val lambda885104539: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_885104539\$composeApp_PRODRelease")
    get() = `_lambda$_885104539`

  internal val lambda935670326: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$935670326\$composeApp_PRODRelease")
    get() = `lambda$935670326`

  internal val lambda938824837: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$938824837\$composeApp_PRODRelease")
    get() = venueListLambda

  internal val lambda955378346: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$955378346\$composeApp_PRODRelease")
    get() = iPassMoneyRedeemLambda

  internal val lambda967872084: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_967872084\$composeApp_PRODRelease")
    get() = `_lambda$_967872084`

  internal val lambda984425593: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_984425593\$composeApp_PRODRelease")
    get() = `_lambda$_984425593`

  internal val lambda1038145891: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1038145891\$composeApp_PRODRelease")
    get() = `lambda$1038145891`

  internal val lambda1054699400: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1054699400\$composeApp_PRODRelease")
    get() = `lambda$1054699400`

  internal val lambda1084383284: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1084383284\$composeApp_PRODRelease")
    get() = `lambda$1084383284`

  internal val lambda1100936793: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1100936793\$composeApp_PRODRelease")
    get() = `lambda$1100936793`

  internal val lambda1137466945: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1137466945\$composeApp_PRODRelease")
    get() = `lambda$1137466945`

  internal val lambda1154020454: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1154020454\$composeApp_PRODRelease")
    get() = `lambda$1154020454`

  internal val lambda1236207482: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1236207482\$composeApp_PRODRelease")
    get() = `lambda$1236207482`

  /**
   * lambda1236787999 and lambda1236207482 above share their leading digits, which makes a copied
   * entry easy to get half right. When an entry is duplicated, the digits must be updated in the
   * property name, the JvmName string and the field name. A stale field digit that still names an
   * existing field compiles without complaint and returns another destination's content.
   */
  internal val lambda1236787999: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1236787999\$composeApp_PRODRelease")
    get() = `lambda$1236787999`

  internal val lambda1253341508: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1253341508\$composeApp_PRODRelease")
    get() = `lambda$1253341508`

  internal val lambda1336109053: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1336109053\$composeApp_PRODRelease")
    get() = `lambda$1336109053`

  internal val lambda1352662562: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1352662562\$composeApp_PRODRelease")
    get() = `lambda$1352662562`

  /**
   * The returned Function4 expects its arguments in a fixed order: the AnimatedContentScope
   * receiver first, then the NavBackStackEntry, then the Composer, and finally the Int flags.
   * Passing them in any other order is rejected at compile time, because the four types differ.
   */
  internal val lambda1416338520: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1416338520\$composeApp_PRODRelease")
    get() = `_lambda$_1416338520`

  internal val lambda1432892029: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1432892029\$composeApp_PRODRelease")
    get() = `_lambda$_1432892029`

  internal val lambda1451983616: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1451983616\$composeApp_PRODRelease")
    get() = `lambda$1451983616`

  internal val lambda1468537125: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1468537125\$composeApp_PRODRelease")
    get() = `lambda$1468537125`

  internal val lambda1485975690: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1485975690\$composeApp_PRODRelease")
    get() = `_lambda$_1485975690`

  internal val lambda1502529199: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1502529199\$composeApp_PRODRelease")
    get() = `_lambda$_1502529199`

  internal val lambda1532213083: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1532213083\$composeApp_PRODRelease")
    get() = `_lambda$_1532213083`

  internal val lambda1548766592: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1548766592\$composeApp_PRODRelease")
    get() = `_lambda$_1548766592`

  internal val lambda1551304670: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1551304670\$composeApp_PRODRelease")
    get() = `lambda$1551304670`

  internal val lambda1567858179: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1567858179\$composeApp_PRODRelease")
    get() = `lambda$1567858179`

  internal val lambda1585933381: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1585933381\$composeApp_PRODRelease")
    get() = `lambda$1585933381`

  internal val lambda1602486890: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1602486890\$composeApp_PRODRelease")
    get() = `lambda$1602486890`

  /**
   * bindingHgLambda is another screen-named field behind an underscore JVM name. For every
   * screen-named entry, the getter reads the field under its screen name, and no
   * `_lambda$_1631534137` field is involved.
   */
  internal val lambda1631534137: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1631534137\$composeApp_PRODRelease")
    get() = bindingHgLambda

  internal val lambda1634688648: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1634688648\$composeApp_PRODRelease")
    get() = `_lambda$_1634688648`

  internal val lambda1648087646: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1648087646\$composeApp_PRODRelease")
    get() = termsLambda

  internal val lambda1651242157: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1651242157\$composeApp_PRODRelease")
    get() = `_lambda$_1651242157`

  internal val lambda1685254435: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1685254435\$composeApp_PRODRelease")
    get() = `lambda$1685254435`

  internal val lambda1701807944: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1701807944\$composeApp_PRODRelease")
    get() = memberDeleteLambda

  internal val lambda1730855191: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1730855191\$composeApp_PRODRelease")
    get() = profileEditLambda

  internal val lambda1747408700: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1747408700\$composeApp_PRODRelease")
    get() = `_lambda$_1747408700`

  internal val lambda1781420978: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1781420978\$composeApp_PRODRelease")
    get() = `lambda$1781420978`

  internal val lambda1784575489: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1784575489\$composeApp_PRODRelease")
    get() = memberCardLambda

  internal val lambda1797974487: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1797974487\$composeApp_PRODRelease")
    get() = `lambda$1797974487`

  internal val lambda1801128998: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1801128998\$composeApp_PRODRelease")
    get() = hgRedeemLambda

  internal val lambda1830176245: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1830176245\$composeApp_PRODRelease")
    get() = `_lambda$_1830176245`

  internal val lambda1846729754: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1846729754\$composeApp_PRODRelease")
    get() = `_lambda$_1846729754`

  /**
   * Internal visibility limits Kotlin access to these properties to the same module. On the JVM,
   * internal getters are public methods, so the full JvmName string is the name any Java or
   * reflective lookup has to match.
   */
  internal val lambda1864804956: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1864804956\$composeApp_PRODRelease")
    get() = `_lambda$_1864804956`

  internal val lambda1881358465: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1881358465\$composeApp_PRODRelease")
    get() = `_lambda$_1881358465`

  internal val lambda1900450052: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1900450052\$composeApp_PRODRelease")
    get() = `lambda$1900450052`

  internal val lambda1917003561: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1917003561\$composeApp_PRODRelease")
    get() = `lambda$1917003561`

  internal val lambda1946687445: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1946687445\$composeApp_PRODRelease")
    get() = `lambda$1946687445`

  internal val lambda1963240954: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1963240954\$composeApp_PRODRelease")
    get() = `lambda$1963240954`

  internal val lambda1980679519: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1980679519\$composeApp_PRODRelease")
    get() = `_lambda$_1980679519`

  internal val lambda1997233028: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_1997233028\$composeApp_PRODRelease")
    get() = `_lambda$_1997233028`

  /**
   * This getter reads `lambda$1999771106` each time it is called. If that field is reassigned, the
   * next read here returns the new lambda, and a caller holding the earlier result keeps the
   * earlier one.
   */
  internal val lambda1999771106: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$1999771106\$composeApp_PRODRelease")
    get() = `lambda$1999771106`

  internal val lambda2016324615: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$2016324615\$composeApp_PRODRelease")
    get() = `lambda$2016324615`

  internal val lambda2080000573: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_2080000573\$composeApp_PRODRelease")
    get() = `_lambda$_2080000573`

  internal val lambda2096554082: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$_2096554082\$composeApp_PRODRelease")
    get() = `_lambda$_2096554082`

  internal val lambda2099092160: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$2099092160\$composeApp_PRODRelease")
    get() = `lambda$2099092160`

  /**
   * This is the entry with the highest digits, 2115645669. It follows the same plain-form pairing
   * as the rest: a property without an underscore, getLambda$2115645669 with the module suffix,
   * and field `lambda$2115645669`. A new entry with larger digits belongs after it, so the
   * ascending order is kept.
   */
  internal val lambda2115645669: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
    @JvmName(name = "getLambda\$2115645669\$composeApp_PRODRelease")
    get() = `lambda$2115645669`
}
