package `in`.obrilor.next.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's colour tokens; ThemeWrapper provides the light or the dark set through LocalAppColors. */
@Immutable
data class AppColors(
    val text: Color,
    val background: Color,
    val stroke: Color,
    val textGray: Color,
    val blue: Color,
    val actionBlue: Color,
    val gray: Color,
    val lightGray: Color,
    val softGray: Color,
    val red: Color,
    val ruby: Color,
    val errorRed: Color,
    val crimsonRed: Color,
    val coralRed: Color,
    val vividRed: Color,
    val deepMaroon: Color,
    val roseWhite: Color,
    val roseMist: Color,
    val green: Color,
    val greenMedium: Color,
)

val lightAppColors = AppColors(
    text = Color(0xFF1A1A1A),
    background = Color(0xFFFFFFFF),
    stroke = Color(0xFFE4E4E7),
    textGray = Color(0xFF71717A),
    blue = Color(0xFF2563EB),
    actionBlue = Color(0xFF0095F6),
    gray = Color(0xFFA1A1AA),
    lightGray = Color(0xFFF4F4F5),
    softGray = Color(0xFFF7F7F8),
    red = Color(0xFFEF4444),
    ruby = Color(0xFFE11D48),
    errorRed = Color(0xFFDC2626),
    crimsonRed = Color(0xFFDC143C),
    coralRed = Color(0xFFFF4040),
    vividRed = Color(0xFFFF1A1A),
    deepMaroon = Color(0xFF5C0A1A),
    roseWhite = Color(0xFFFFF1F2),
    roseMist = Color(0xFFFFE4E6),
    green = Color(0xFF22C55E),
    greenMedium = Color(0xFF16A34A),
)

val darkAppColors = lightAppColors.copy(
    text = Color(0xFFF4F4F5),
    background = Color(0xFF121212),
    stroke = Color(0xFF3F3F46),
    textGray = Color(0xFFA1A1AA),
    gray = Color(0xFF71717A),
    lightGray = Color(0xFF27272A),
    softGray = Color(0xFF1F1F22),
    roseWhite = Color(0xFF3B0A12),
    roseMist = Color(0xFF4C0519),
)

val localAppColors = LocalAppColors
