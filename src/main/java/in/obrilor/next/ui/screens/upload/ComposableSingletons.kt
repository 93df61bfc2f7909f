/*
 * Holds two shared composable lambdas, each drawing a white 32dp icon: a replay icon described as
 * going back 5s and a forward icon described as going forward 5s.
 */
package `in`.obrilor.next.ui.screens.upload

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.R

object ComposableSingletonsUploadComponents {
  internal var `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_replay), "Backward 5s", Modifier.size(32.dp), Color.White)
  }
    /**
     * Private setter lets the module read this lambda while only this object can replace it.
     */
    private set

  internal var `lambda-2`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_forward), "Forward 5s", Modifier.size(32.dp), Color.White)
  }
    private set
}
