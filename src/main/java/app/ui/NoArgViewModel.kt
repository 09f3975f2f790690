/*
 * A ViewModel that has no constructor arguments and no state.
 */
package app.ui

import androidx.lifecycle.ViewModel

class NoArgViewModel : ViewModel()
