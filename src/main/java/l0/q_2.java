package l0;

import app.base.BaseFragment;

/** The build's short name for the Fragment that the app's fragments extend: the app's BaseFragment. */
public class q_2 extends BaseFragment {
}
