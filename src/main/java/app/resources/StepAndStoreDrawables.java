/*
 * Turns a small integer into a Compose resources DrawableResource for one webp icon. The
 * constructor stores the integer in a final field, and each invoke reads it twice. One switch
 * picks the resource name, and a second, parallel switch picks the five density-specific file
 * paths plus the qualifier for the highest density. The return statement then pairs each path with
 * its DensityQualifier as a ResourceItem and wraps the five items together with the name. The only
 * state is that immutable field, so invoke can be called any number of times, in any order, and
 * builds the same name and paths each time.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Supplies one of thirty drawable resources, chosen by the index given at construction. It is used
 * as a no-argument function: each call to invoke builds the resource described by that index.
 * Callers pick an icon by passing one of these integers. Renumbering a case therefore silently
 * changes which icon every existing caller receives.
 */
public final class StepAndStoreDrawables implements Function0 {
   /**
    * Fixed for the life of the instance, so every invoke on one instance yields the same icon. The
    * value is not range-checked. Any int outside 0 to 28, including negatives, selects the default
    * icon rather than failing.
    */
   public final int index;

   /**
    * Accepts any int. Values 0 through 28 map to their own icons, and every other value maps to
    * the default case of both switches.
    */
   public StepAndStoreDrawables(int index) {
      // Stores the argument unchanged and does nothing else, so all choosing of strings happens
      // inside invoke, not at construction. Because index is final and public, code holding an
      // instance can read which icon it will produce but cannot retarget it. A different icon
      // needs a new instance.
      this.index = index;
   }

   /**
    * Builds a fresh DrawableResource on every call; this class keeps no cached copy. The result
    * pairs one resource name with five density variants, each pointing at a webp file under the
    * generated resources directory. For example, index 7 yields the name "drawable:ic_see", and
    * its mdpi variant path ends in "drawable-mdpi/ic_see.webp".
    */
   @Override
   public final Object invoke() {
      // Holds the resource name. It is always "drawable:" followed by the same base file name used
      // in the paths chosen by the second switch.
      String name;
      // The case numbers are positional identifiers, not an alphabetical order. For example, 5 is
      // ic_mail_add, placed between ic_search and ic_search_filter. Do not sort or compact them.
      // This switch and the one below must map the same index to the same icon. If only one is
      // edited, the name and the image files disagree.
      switch (this.index) {
         // Each case must end in break. Java switch cases fall through, so if the break after case
         // 0 were dropped, index 0 would first set ic_read_check and then run on into case 1. Name
         // would then hold drawable:ic_refresh when that case's break is reached.
         case 0:
            name = "drawable:ic_read_check";
            break;
         // Every label is a compile-time int constant, and Java rejects two cases with the same
         // label. Giving a new icon a number that is already taken therefore fails compilation
         // instead of quietly hiding the earlier icon.
         case 1:
            name = "drawable:ic_refresh";
            break;
         case 2:
            name = "drawable:ic_scan";
            break;
         case 3:
            name = "drawable:ic_school";
            break;
         case 4:
            name = "drawable:ic_search";
            break;
         // ic_mail_add at 5 has its mail siblings at 16 (ic_mail_record) and 27 (ic_mail_reply),
         // eleven apart each time. Related icons therefore cannot be found by looking at
         // neighbouring numbers. Look up an icon by its string, then read the case label above it.
         case 5:
            name = "drawable:ic_mail_add";
            break;
         case 6:
            name = "drawable:ic_search_filter";
            break;
         case 7:
            name = "drawable:ic_see";
            break;
         case 8:
            name = "drawable:ic_set_pay_pwd";
            break;
         case 9:
            name = "drawable:ic_setting_personal";
            break;
         case 10:
            name = "drawable:ic_setting_problem";
            break;
         // ic_library_online_card at 11 and ic_library_remove_bookmark at 23 are the two library
         // icons here. A new icon cannot be slotted in beside related names, because every number
         // from 0 to 28 is already taken. It needs the next free number, 29, in both switches.
         case 11:
            name = "drawable:ic_library_online_card";
            break;
         case 12:
            name = "drawable:ic_setting_qa";
            break;
         case 13:
            name = "drawable:ic_setting_tutorial";
            break;
         case 14:
            name = "drawable:ic_share";
            break;
         case 15:
            name = "drawable:ic_step_cell";
            break;
         case 16:
            name = "drawable:ic_mail_record";
            break;
         // The step icons occupy 15 and 17 through 22, with ic_mail_record at 16 breaking the run.
         // A loop over 15 to 22 would therefore also produce that mail icon, so a range of indices
         // cannot be treated as an icon group.
         case 17:
            name = "drawable:ic_step_distance";
            break;
         case 18:
            name = "drawable:ic_step_goal";
            break;
         case 19:
            name = "drawable:ic_step_kcal";
            break;
         case 20:
            name = "drawable:ic_step_lottery";
            break;
         case 21:
            name = "drawable:ic_step_record";
            break;
         case 22:
            name = "drawable:ic_step_today";
            break;
         case 23:
            name = "drawable:ic_library_remove_bookmark";
            break;
         // The store icons are at 24, 25, 26 and 28, with ic_mail_reply at 27 between them. The
         // remaining store name, ic_store_platform, has no number of its own and is reached only
         // through the default branch.
         case 24:
            name = "drawable:ic_store_list";
            break;
         case 25:
            name = "drawable:ic_store_location";
            break;
         case 26:
            name = "drawable:ic_store_map";
            break;
         case 27:
            name = "drawable:ic_mail_reply";
            break;
         // 28 is the highest explicit label, so index 29 is the first value that falls to the
         // default. The same default is reached by -1, Integer.MIN_VALUE and Integer.MAX_VALUE. No
         // arithmetic is done on the index, so extreme values cannot overflow here.
         case 28:
            name = "drawable:ic_store_phone";
            break;
         // Catches every index not listed above, so the name is always assigned before use. Adding
         // a new icon means adding an explicit case here and in the second switch; otherwise the
         // new index resolves to ic_store_platform.
         default:
            // Being the last label, the default needs no break. If a new case is ever written
            // below it instead of above, a break must be added here first. Otherwise out-of-range
            // indices would fall through and take the new icon's name.
            name = "drawable:ic_store_platform";
      }

      // One path per density bucket, plus the qualifier used for the highest bucket. Every branch
      // below assigns all six, which the later constructor call relies on.
      String hdpiPath;
      // These locals are declared without initial values, so Java's definite assignment check
      // applies to them. If any branch of the next switch left one of the six unset, or if its
      // default branch were removed, the return statement would no longer compile. This stops a
      // null or leftover path from ever reaching a ResourceItem.
      DensityQualifier largestDensity;
      // Paired with largestDensity in the fifth ResourceItem. Since every branch sets that
      // qualifier to XXXHDPI, this path is the only part of the last item that changes from icon
      // to icon.
      String xxxhdpiPath;
      // The declaration order here is unrelated to the order of assignment in each branch and to
      // the order of items in the return statement. Only the variable name links a path to its
      // qualifier, so reordering these declarations has no effect.
      String mdpiPath;
      String xhdpiPath;
      String xxhdpiPath;
      // This must stay in step with the name switch above. Each case repeats the base file name
      // from the matching name case in all five density directories. Example for index 1: name
      // "drawable:ic_refresh", with paths ".../drawable-hdpi/ic_refresh.webp" through
      // ".../drawable-xxxhdpi/ic_refresh.webp".
      switch (this.index) {
         // The five paths share one generated-resources prefix and differ only in the
         // drawable-density directory and the base name. There are 29 explicit cases plus the
         // default, which makes 30 branches times five paths, or 150 path strings. A change to the
         // prefix or to the .webp extension has to reach every one of them.
         case 0:
            // Each path is a relative literal starting at composeResources and is handed to
            // ResourceItem as written. Nothing is computed at run time, so these literals are the
            // only source of the file locations.
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_read_check.webp";
            // Every branch sets this to XXXHDPI, so the fifth variant is always tagged with the
            // same density as the directory in xxxhdpiPath. If one branch chose a different
            // qualifier, that tag would no longer match its drawable-xxxhdpi file.
            largestDensity = DensityQualifier.XXXHDPI;
            // Inside a branch the assignment order does not matter, because the six variables are
            // independent until the return. What matters is that each variable receives the
            // directory it is named after. Putting the drawable-mdpi path into hdpiPath, for
            // instance, would still compile, and HDPI screens would then get the MDPI file.
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_read_check.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_read_check.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_read_check.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_read_check.webp";
            // Fall-through here would be harder to notice than in the name switch. Without this
            // break, index 0 would continue into case 1 and overwrite all six variables. It would
            // then return the name drawable:ic_read_check together with the five ic_refresh files.
            break;
         case 1:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_refresh.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_refresh.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_refresh.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_refresh.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_refresh.webp";
            break;
         case 2:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_scan.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_scan.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_scan.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_scan.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_scan.webp";
            break;
         case 3:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_school.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_school.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_school.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_school.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_school.webp";
            break;
         // ic_search at 4 and ic_search_filter at 6 share a prefix. A blind find-and-replace of
         // ic_search would therefore also change the ic_search_filter strings in case 6, both here
         // and in the name switch.
         case 4:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_search.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_search.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_search.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_search.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_search.webp";
            break;
         case 5:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_mail_add.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_mail_add.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_mail_add.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_mail_add.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_mail_add.webp";
            break;
         case 6:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_search_filter.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_search_filter.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_search_filter.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_search_filter.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_search_filter.webp";
            break;
         case 7:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_see.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_see.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_see.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_see.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_see.webp";
            break;
         case 8:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_set_pay_pwd.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_set_pay_pwd.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_set_pay_pwd.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_set_pay_pwd.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_set_pay_pwd.webp";
            break;
         case 9:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_personal.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_personal.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_personal.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_personal.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_personal.webp";
            break;
         case 10:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_problem.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_problem.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_problem.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_problem.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_problem.webp";
            break;
         // Renaming an icon touches six strings: the one name in the first switch and these five
         // paths, all with the same base, here ic_library_online_card. Missing any one of them
         // leaves that density pointing at a file name the other densities no longer use.
         case 11:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_online_card.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_online_card.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_online_card.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_online_card.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_online_card.webp";
            break;
         case 12:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_qa.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_qa.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_qa.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_qa.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_qa.webp";
            break;
         case 13:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_tutorial.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_tutorial.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_tutorial.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_tutorial.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_tutorial.webp";
            break;
         case 14:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_share.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_share.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_share.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_share.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_share.webp";
            break;
         case 15:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_cell.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_cell.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_cell.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_cell.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_cell.webp";
            break;
         // When checking that both switches agree, compare by case label, not by position in the
         // file. Case 16 must say ic_mail_record in both places, even though its neighbours at 15
         // and 17 are step icons.
         case 16:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_mail_record.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_mail_record.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_mail_record.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_mail_record.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_mail_record.webp";
            break;
         case 17:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_distance.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_distance.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_distance.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_distance.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_distance.webp";
            break;
         case 18:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_goal.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_goal.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_goal.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_goal.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_goal.webp";
            break;
         case 19:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_kcal.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_kcal.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_kcal.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_kcal.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_kcal.webp";
            break;
         case 20:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_lottery.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_lottery.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_lottery.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_lottery.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_lottery.webp";
            break;
         case 21:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_record.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_record.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_record.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_record.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_record.webp";
            break;
         case 22:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_today.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_today.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_today.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_today.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_today.webp";
            break;
         // The base name is repeated word for word, with no shared constant. A typo in one of
         // these five lines, such as a dropped underscore in ic_library_remove_bookmark, would
         // still compile. Only that density's path would then differ from the rest.
         case 23:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_remove_bookmark.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_remove_bookmark.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_remove_bookmark.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_remove_bookmark.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_remove_bookmark.webp";
            break;
         case 24:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_list.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_list.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_list.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_list.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_list.webp";
            break;
         case 25:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_location.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_location.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_location.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_location.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_location.webp";
            break;
         case 26:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_map.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_map.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_map.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_map.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_map.webp";
            break;
         case 27:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_mail_reply.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_mail_reply.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_mail_reply.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_mail_reply.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_mail_reply.webp";
            break;
         // This is the last explicit case of this switch, and its label must match case 28 of the
         // name switch, which is ic_store_phone. Adding index 29 means adding a branch here, above
         // the default, that sets all six variables.
         case 28:
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_phone.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_phone.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_phone.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_phone.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_phone.webp";
            break;
         // Mirrors the default of the name switch. Both fall back to ic_store_platform, so an
         // out-of-range index still gives a consistent name and set of paths.
         default:
            // Any index from 29 upward, or below zero, gets these five ic_store_platform paths. An
            // out-of-range index therefore yields a complete resource rather than an exception,
            // and only the icon shown reveals the mistake.
            hdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_platform.webp";
            largestDensity = DensityQualifier.XXXHDPI;
            mdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_platform.webp";
            xhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_platform.webp";
            xxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_platform.webp";
            xxxhdpiPath = "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_platform.webp";
      }

      // Five variants are listed in the order HDPI, MDPI, XHDPI, XXHDPI, then the highest density.
      // Each qualifier must match the directory of the path beside it. If one is swapped, the
      // wrong-resolution image is chosen for that density. Every variant passes -1L for the two
      // trailing numeric arguments, the same for all icons. Only the name and the five paths
      // differ between indices.
      return new DrawableResource(name, kotlin.collections.ArraysKt.toSet(new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), hdpiPath, -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), mdpiPath, -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), xhdpiPath, -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), xxhdpiPath, -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(largestDensity), xxxhdpiPath, -1L, -1L)}));
   }
}
