/*
 * Maps an integer selector, fixed when the object is built, to one of thirty private helpers, and
 * runs that helper each time the Kotlin Function0 invoke is called. Some branches only touch a
 * static INSTANCE field and return null. Others return a shared object or a new empty map. Two
 * have side effects and return Unit: one reads and clears the static flag SessionFlags.enabled,
 * and one opens a URL. Four branches read the static field ok.a_2.b and throw
 * IllegalStateException when it is null, and selectors 5 and 6 build nested providers with
 * selectors 8 and 7. The remaining branches build a new drawable resource descriptor on every
 * call.
 */
package app.provider;

import java.util.LinkedHashMap;

import app.bridge.SessionFlags;
import context.ContextHolder;
import flow.ErrorEvent;
import app.location.AppPrefs;
import app.location.IntentActionsKt;
import app.location.PlatformHolder;
import app.location.PlatformType;
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType;

/**
 * One class stands in for many zero-argument lambdas. Each instance carries only its selector, so
 * two instances with the same selector behave the same way, and an instance never changes which
 * branch it runs. The raw Function0 type means callers receive Object and must cast the result to
 * whatever they expect for the selector they chose.
 */
public final class SwitchProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Read once per invoke to choose a branch. It is final, so the branch is set for the object's
     * whole life. Values 0 to 28 each have their own case, and every other int, negative numbers
     * included, falls through to the default branch.
     */
    public final int selector;

    /**
     * No range check is made here. For example, new SwitchProvider(99) is accepted and later
     * returns the same descriptor as selector 28's neighbour in the default case, not an error.
     */
    public SwitchProvider(int selector) {
        this.selector = selector;
    }

    /**
     * Each call does a fresh dispatch and re-runs the helper, so nothing is cached between calls
     * on the same instance. Results differ in kind by selector: null for 0 and 10, Unit for 3 and
     * 4, a new object for 2, 5, 6 and 11 onward, and shared static objects for the rest.
     */
    @Override
    public final Object invoke() {
        // Selectors are compared as plain ints, so the order of the cases does not matter. Only
        // the mapping from number to helper matters, and it must stay stable because other code
        // passes these numbers in, including the nested providers built by selectors 5 and 6.
        switch (selector) {
            // Selectors 0 and 10 are the only branches whose result is null. Their value to
            // callers comes only from touching the static field.
            case 0:
                return moduleRegistryDefault();
            case 1:
                return defaultStore();
            case 2:
                return newLinkedHashMap();
            case 3:
                return skipOnceOrLaunch();
            case 4:
                return openAppDownloadUrl();
            case 5:
                return koinFactory();
            case 6:
                return rootScopeFactory();
            case 7:
                return rootScope();
            case 8:
                return globalKoin();
            case 9:
                return hospitalBookingDefault();
            case 10:
                return contextHolderDefault();
            case 11:
                return bgMailAdd();
            case 12:
                return homeFuncBind();
            case 13:
                return bgMailRecord();
            case 14:
                return homeFuncBus();
            case 15:
                return homeFuncCall();
            case 16:
                return homeFuncCarbon();
            case 17:
                return homeFuncGarbage();
            case 18:
                return homeFuncHelper();
            case 19:
                return homeFuncHospital();
            case 20:
                return homeFuncInvoice();
            case 21:
                return homeFuncLibrary();
            case 22:
                return emptyBookmark();
            case 23:
                return homeFuncMore();
            case 24:
                return homeFuncParking();
            case 25:
                return circleBack();
            case 26:
                return homeFuncPet();
            case 27:
                return homeFuncPregnancy();
            case 28:
                return homeFuncPurchase();
            // The catch-all branch. Any selector outside 0 to 28 lands here, so a mistyped
            // selector silently returns this descriptor instead of failing.
            default:
                return homeFuncSerial();
        }
    }

    // Reading the field forces the registry's static initialisation; the result is always null.
    private static final Object moduleRegistryDefault() {
        // Selector 0 routes here. A caller cannot tell this result apart from selector 10's by
        // value alone, since both yield null.
        Object registry = ModuleRegistry.INSTANCE;
        return null;
    }

    /**
     * Selector 1 hands back whatever the static INSTANCE field holds at call time. No object is
     * created, so repeated invokes return the same reference for as long as that field is
     * unchanged.
     */
    private static final Object defaultStore() {
        return DefaultStore.INSTANCE;
    }

    /**
     * Selector 2 makes a new, empty, raw-typed map on every invoke. Two calls never share a map,
     * and iteration follows insertion order, which a plain HashMap would not keep.
     */
    private static final Object newLinkedHashMap() {
        return new LinkedHashMap();
    }

    // A set flag is only cleared; otherwise the coroutine is launched in the session scope.
    private static final Object skipOnceOrLaunch() {
        // The flag is static and shared by every instance and every caller. A true value makes
        // this call a no-op apart from resetting the flag.
        if (SessionFlags.enabled) {
            // Clearing here means only one call is skipped per time the flag is set. For example,
            // with the flag true, the first invoke clears it and returns, and the second invoke
            // launches.
            SessionFlags.enabled = false;
        } else {
            // Runs in SessionFlags.scope with an empty extra context and default start, so the
            // coroutine is scheduled at once under that scope's own dispatcher and lifetime. A new
            // ErrorEvent block is built on each launch. The Job that launch returns is dropped, so
            // this method gives the caller no handle to wait on or cancel the coroutine.
            kotlinx.coroutines.BuildersKt.launch(SessionFlags.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorEvent(2, 1, null));
        }
        // Both paths return the Kotlin Unit singleton, so the caller cannot tell from the result
        // whether a launch happened.
        return kotlin.Unit.INSTANCE;
    }

    // Opens the stored download URL, falling back to the store page of the current platform.
    private static final Object openAppDownloadUrl() {
        // Starts as null so the fallback check below can tell whether a stored value was accepted.
        String url = null;
        // Reads the key from the plain preferences on every call. A value saved there later takes
        // effect on the next invoke without rebuilding this provider.
        String stored = AppPrefs.getPlainPrefs().getString("APP_DOWNLOAD_URL");
        // A missing key comes back as null. It is replaced so that di.q_2.M always gets a non-null
        // argument.
        if (stored == null) {
            stored = "";
        }
        // The stored text is kept as the URL only when di.q_2.M returns false for it. When M
        // returns true, url stays null and the platform fallback below is used.
        if (!di.q_2.M(stored)) {
            url = stored;
        }
        // Reached when the stored value was rejected, including when the key was absent.
        if (url == null) {
            // Only PlatformType.Android takes the first address. Every other platform value, not
            // only the second one, gets the second address, so adding a new platform type would
            // send it there too.
            url = PlatformHolder.platform == PlatformType.Android ? "https://play.google.com/store/apps/details?id=com.example.app" : "https://apps.apple.com/tw/app/example-app/id0000000000";
        }
        // At this point url is never null, because one of the two branches above has assigned it.
        IntentActionsKt.openUrl(url);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Selector 5. The static field is read on every call, so this branch starts to work as soon as
     * the field is set, without rebuilding the provider.
     */
    private static final Object koinFactory() {
        mk.a_2 koin = ok.a_2.b;
        // With the field unset, nothing is built and the exception below is thrown to the caller
        // of invoke.
        if (koin != null) {
            // The nested SwitchProvider(8) is passed as a lambda. When it is invoked, it reads
            // ok.a_2.b again instead of capturing the value used here, so it reflects the field's
            // value at that later moment.
            return new lk.a_2(koin, new SwitchProvider(8));
        }
        // The same message is used by selectors 5 through 8. A caller seeing it cannot tell which
        // of the four selectors failed.
        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * Selector 6. It has the same null check as selector 5, but it passes a value reached through
     * the instance's c.d fields instead of the instance itself.
     */
    private static final Object rootScopeFactory() {
        mk.a_2 koin = ok.a_2.b;
        if (koin != null) {
            // koin.c.d is read now for the first argument. The nested SwitchProvider(7) reads it
            // again when invoked, so the two can differ only if the static field or those fields
            // change in between.
            return new lk.a_2(koin.c.d, new SwitchProvider(7));
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * Selector 7 returns the object at c.d of the static instance. It is what the nested provider
     * from selector 6 yields, so that provider also throws if the static field has been cleared.
     */
    private static final Object rootScope() {
        mk.a_2 koin = ok.a_2.b;
        if (koin != null) {
            // Returned as found. A null c.d would be passed through to the caller rather than
            // rejected here.
            return koin.c.d;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * Selector 8 returns the static instance itself once it has been checked for null. It is what
     * the nested provider from selector 5 calls.
     */
    private static final Object globalKoin() {
        mk.a_2 koin = ok.a_2.b;
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * Selector 9 passes through whatever HospitalBookingType.getDefault() returns, unchanged and
     * uncached.
     */
    private static final Object hospitalBookingDefault() {
        return HospitalBookingType.getDefault();
    }

    // Reading the field forces the holder's static initialisation; the result is always null.
    private static final Object contextHolderDefault() {
        // Selector 10 routes here. It has the same pattern and the same null result as selector 0,
        // but it touches ContextHolder instead.
        Object holder = ContextHolder.INSTANCE;
        return null;
    }

    /**
     * Selector 11. Like every branch from 11 onward, this method allocates a new descriptor and a
     * new set on each invoke. Callers that compare results by reference will see distinct objects,
     * so any sharing has to happen outside this class.
     */
    private static final Object bgMailAdd() {
        // The resource key is the drawable's name after the drawable: prefix. The set holds five
        // items, one per density qualifier from MDPI to XXXHDPI. Each item's path differs only in
        // its drawable-<density> folder, so adding a density means adding a matching item and file
        // here.
        return new org.jetbrains.compose.resources.DrawableResource("drawable:bg_mail_add", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/bg_mail_add.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/bg_mail_add.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/bg_mail_add.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/bg_mail_add.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/bg_mail_add.webp", -1L, -1L)}));
    }

    /**
     * Selector 12 builds the home_func_bind descriptor. Its five density paths must all exist, or
     * lookups for that density will have no file.
     */
    private static final Object homeFuncBind() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_bind", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_bind.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_bind.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_bind.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_bind.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_bind.webp", -1L, -1L)}));
    }

    /**
     * Selector 13 builds the bg_mail_record descriptor. It has the same five-density layout as
     * selector 11, whose key it sits beside.
     */
    private static final Object bgMailRecord() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:bg_mail_record", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/bg_mail_record.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/bg_mail_record.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/bg_mail_record.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/bg_mail_record.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/bg_mail_record.webp", -1L, -1L)}));
    }

    /**
     * Selector 14 builds a new home_func_bus descriptor per call, with one webp per density.
     */
    private static final Object homeFuncBus() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_bus", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_bus.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_bus.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_bus.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_bus.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_bus.webp", -1L, -1L)}));
    }

    /**
     * Selector 15 builds the home_func_call descriptor. The key and file names must match, or the
     * key will point to paths that are not there.
     */
    private static final Object homeFuncCall() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_call", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_call.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_call.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_call.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_call.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_call.webp", -1L, -1L)}));
    }

    /**
     * Selector 16 builds the home_func_carbon descriptor, with five density items in a set built
     * from an array.
     */
    private static final Object homeFuncCarbon() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_carbon", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_carbon.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_carbon.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_carbon.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_carbon.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_carbon.webp", -1L, -1L)}));
    }

    /**
     * Selector 17 builds the home_func_garbage descriptor on every invoke, with no caching.
     */
    private static final Object homeFuncGarbage() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_garbage", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_garbage.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_garbage.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_garbage.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_garbage.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_garbage.webp", -1L, -1L)}));
    }

    /**
     * Selector 18 builds the home_func_helper descriptor, with the same structure as the other
     * home_func branches.
     */
    private static final Object homeFuncHelper() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_helper", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_helper.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_helper.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_helper.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_helper.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_helper.webp", -1L, -1L)}));
    }

    /**
     * Selector 19 builds the home_func_hospital descriptor. It is unrelated to selector 9 apart
     * from the name.
     */
    private static final Object homeFuncHospital() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_hospital", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_hospital.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_hospital.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_hospital.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_hospital.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_hospital.webp", -1L, -1L)}));
    }

    /**
     * Selector 20 builds the home_func_invoice descriptor, with five density-specific webp paths.
     */
    private static final Object homeFuncInvoice() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_invoice", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_invoice.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_invoice.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_invoice.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_invoice.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_invoice.webp", -1L, -1L)}));
    }

    /**
     * Selector 21 builds the home_func_library descriptor as a new object each call.
     */
    private static final Object homeFuncLibrary() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_library", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_library.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_library.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_library.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_library.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_library.webp", -1L, -1L)}));
    }

    /**
     * Selector 22 builds the empty_bookmark descriptor. It sits among the home_func branches but
     * uses its own key.
     */
    private static final Object emptyBookmark() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:empty_bookmark", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/empty_bookmark.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/empty_bookmark.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/empty_bookmark.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/empty_bookmark.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/empty_bookmark.webp", -1L, -1L)}));
    }

    /**
     * Selector 23 builds the home_func_more descriptor, with one item per density qualifier.
     */
    private static final Object homeFuncMore() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_more", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_more.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_more.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_more.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_more.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_more.webp", -1L, -1L)}));
    }

    /**
     * Selector 24 builds the home_func_parking descriptor, with the same five-density set.
     */
    private static final Object homeFuncParking() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_parking", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_parking.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_parking.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_parking.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_parking.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_parking.webp", -1L, -1L)}));
    }

    /**
     * Selector 25 builds the circle_back descriptor. It sits in the middle of the home_func run
     * but has its own key.
     */
    private static final Object circleBack() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:circle_back", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/circle_back.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/circle_back.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/circle_back.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/circle_back.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/circle_back.webp", -1L, -1L)}));
    }

    /**
     * Selector 26 builds the home_func_pet descriptor, allocated again on each invoke.
     */
    private static final Object homeFuncPet() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_pet", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_pet.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_pet.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_pet.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_pet.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_pet.webp", -1L, -1L)}));
    }

    /**
     * Selector 27 builds the home_func_pregnancy descriptor, with five webp paths keyed by
     * density.
     */
    private static final Object homeFuncPregnancy() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_pregnancy", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_pregnancy.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_pregnancy.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_pregnancy.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_pregnancy.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_pregnancy.webp", -1L, -1L)}));
    }

    /**
     * Selector 28 is the highest explicit case and builds the home_func_purchase descriptor.
     */
    private static final Object homeFuncPurchase() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_purchase", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_purchase.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_purchase.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_purchase.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_purchase.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_purchase.webp", -1L, -1L)}));
    }

    /**
     * Reached by the default branch, so every selector not listed, negative ones included, returns
     * a new home_func_serial descriptor. Adding a case above for a new number takes that number
     * away from this fallback.
     */
    private static final Object homeFuncSerial() {
        return new org.jetbrains.compose.resources.DrawableResource("drawable:home_func_serial", kotlin.collections.ArraysKt.toSet(new org.jetbrains.compose.resources.ResourceItem[]{new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_serial.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_serial.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_serial.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_serial.webp", -1L, -1L), new org.jetbrains.compose.resources.ResourceItem(kotlin.collections.SetsKt.setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_serial.webp", -1L, -1L)}));
    }
}
