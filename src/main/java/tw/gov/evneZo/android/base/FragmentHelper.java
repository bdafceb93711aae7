/*
 * Manages a stack of fragments in the rlContent container on top of the FragmentManager back
 * stack. Each fragment's class name serves as both its tag and its back-stack entry name, which is
 * how an entry is mapped back to its fragment. Adding hides every stacked fragment and adds the
 * new one on top; popping hides the top, pops it at once and then shows and resumes the new top.
 */
package tw.gov.evneZo.android.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.BackStackEntry;
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;
import androidx.fragment.app.FragmentTransaction;

import tw.gov.evneZo.android.R;

/**
 * 統一管理 FragmentManager，animType 以進入畫面為基準，離開畫面反之
 *
 */
public final class FragmentHelper implements OnBackStackChangedListener{
	public static final int ANIM_TYPE_NONE = -1;
	public static final int ANIM_TYPE_LEFT_RIGHT = 0;
	public static final int ANIM_TYPE_UP_DOWN = 1;

	private FragmentManager m_fm;

	public FragmentHelper(FragmentManager fm) {
		m_fm = fm;

		m_fm.addOnBackStackChangedListener(this);
	}

	/**
	 * 取得最上層的 BaseFragment
	 * @return
	 */
	public BaseFragment getTopFragment() {
		if(m_fm == null) {
			return null;
		}

		int iCount = getFragmentCount();
		if(iCount - 1 < 0) {
			return null;
		}

		// The top entry's name is looked up as a fragment tag; the cast assumes every stacked
		// fragment is a BaseFragment.
		BackStackEntry entry = m_fm.getBackStackEntryAt(iCount - 1);
		return (BaseFragment) m_fm.findFragmentByTag(entry.getName());
	}

	/**
	 * 新增 Fragment To Stack
	 * @param strFragmentName
	 * @param animType
	 */
	public void addFragment(String strFragmentName, int animType) {
		try {
			BaseFragment fragment;
			// The name must be a fully qualified class with a public no-argument constructor; any
			// failure, including a class that isn't a BaseFragment, is printed and nothing is
			// added.
			fragment = (BaseFragment) Class.forName(strFragmentName).newInstance();
			addFragment(fragment, animType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addFragment(Fragment fragment, int animType) {
		// An empty stack gets its first screen through a fade replace, which also clears the
		// container of any fragment outside the back stack; later screens are added on top.
		if(getFragmentCount() == 0) {
			replaceFragmentOnStack(fragment);
		}
		else {
			addFragmentOnStack(fragment, animType);
		}
	}

	/**
	 * 取代 Fragment 至 stack，並清除所有 fragment
	 * @param strFragmentName
	 */
	public void replaceFragment(String strFragmentName) {
		try {
			BaseFragment fragment;
			fragment = (BaseFragment) Class.forName(strFragmentName).newInstance();
			replaceFragment(fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void replaceFragment(Fragment fragment) {
		// After every entry is popped the count is zero, yet the new fragment goes through the add
		// path with no animation, not the fade replace that addFragment uses.
		popAllFragment();
		addFragmentOnStack(fragment, ANIM_TYPE_NONE);
	}

	/**
	 * 清除指定 Fragment 至堆疊頂
	 * @param strFragmentName
	 */
	public void popFragmentUpTo(String strFragmentName) {
		int iCount = this.getFragmentCount();
		// Each pass pops the current top, so index i always names the top entry; the loop stops at
		// the first matching name from the top, ignoring case, and that entry stays. Example: with
		// A, B, C stacked, asking for A pops C then B and shows A; a name that never matches
		// empties the stack.
		for(int i = iCount - 1; i >= 0 ;i--) {
			BackStackEntry en = m_fm.getBackStackEntryAt(i);
			if(en.getName().compareToIgnoreCase(strFragmentName) == 0)
				break;

			Fragment frag = m_fm.findFragmentByTag(en.getName());
			m_fm.beginTransaction().hide(frag).commit();
			m_fm.popBackStackImmediate(en.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}

		showTopFragment();
	}

	public void popFragment() {
		int iCount = this.getFragmentCount();
		if(iCount - 1 < 0) {
			return;
		}

		BackStackEntry entry = m_fm.getBackStackEntryAt(iCount - 1);
		Fragment currFragment = m_fm.findFragmentByTag(entry.getName());
		m_fm.beginTransaction().hide(currFragment).commit();
		// popBackStackImmediate runs synchronously, so the count read in showTopFragment already
		// leaves the removed entry out.
		m_fm.popBackStackImmediate(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

		showTopFragment();
	}

	public int getFragmentCount() {
		if(m_fm == null)
			return 0;

		return m_fm.getBackStackEntryCount();
	}

	public void hideAllFragment() {
		int iCount = getFragmentCount();
		for(int i = iCount - 1; i >= 0; i--) {
			BackStackEntry entry = m_fm.getBackStackEntryAt(i);
			Fragment currFragment = m_fm.findFragmentByTag(entry.getName());
			m_fm.beginTransaction().hide(currFragment).commit();
		}
	}

	public void showTopFragment() {
		int iCount = this.getFragmentCount();
		if(iCount - 1 < 0) {
			return;
		}

		BackStackEntry entry = m_fm.getBackStackEntryAt(iCount - 1);
		Fragment currFragment = m_fm.findFragmentByTag(entry.getName());
		m_fm.beginTransaction().show(currFragment).commit();
		// Hide and show don't change a fragment's lifecycle state, so onResume is called directly
		// to let the revealed fragment refresh.
		currFragment.onResume();
	}

	@Override
	public void onBackStackChanged() {

	}

	public boolean isCurrFragment(String strFragmentName) {
		BaseFragment currFragment = getTopFragment();
		if(currFragment == null)
			return false;

		if(currFragment.getClass().getName().compareToIgnoreCase(strFragmentName) == 0)
			return true;

		return false;
	}

	//=====private[Start]=====
	/**
	 * 本函式以進入畫面作為動畫基準，離開反之
	 * @param fragment
	 * @param animType
	 */
	private void addFragmentOnStack(Fragment fragment, int animType) {
		int iEnter = -1;
		int iExit = -1;

		int iCurr = -1;
		// ANIM_TYPE_NONE, or any value other than the two known types, leaves both ids at -1,
		// which selects the plain add without animations below.
		if(animType == ANIM_TYPE_LEFT_RIGHT) {
			iEnter = R.anim.slide_left;
			iExit = R.anim.slide_right;
		}
		else if(animType == ANIM_TYPE_UP_DOWN) {
			iEnter = R.anim.slide_up;
			iExit = R.anim.slide_down;
		}

		hideAllFragment();

		String strFragmentName = fragment.getClass().getName();

		if(iEnter == -1 || iExit == -1) {
			m_fm.beginTransaction().add(R.id.rlContent, fragment, strFragmentName).addToBackStack(strFragmentName).commit();
		}
		else {
			// The arguments are enter, exit, pop-enter and pop-exit: the new fragment comes in
			// with iEnter and, when popped, leaves with iExit, while the other two slots get
			// iCurr.
			m_fm.beginTransaction()
					.setCustomAnimations(iEnter, iCurr, iCurr, iExit)
					.add(R.id.rlContent, fragment, strFragmentName)
					.addToBackStack(strFragmentName).commit();
		}

	}

	private void replaceFragmentOnStack(Fragment fragment) {
		String strFragmentName = fragment.getClass().getName();
		m_fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.rlContent, fragment, strFragmentName).addToBackStack(strFragmentName).commit();
	}

	private void popAllFragment() {
		int iCount = this.getFragmentCount();
		for(int i = iCount - 1; i >= 0 ;i--) {
			BackStackEntry en = m_fm.getBackStackEntryAt(i);
			Fragment frag = m_fm.findFragmentByTag(en.getName());
			m_fm.beginTransaction().hide(frag).commit();
			m_fm.popBackStackImmediate(en.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}
	//=====private[End]=====
}
