package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The click of language option [index] (0 English, 1 Dutch): hands that language to onSelect. */
class LanguagePick(private val index: Int, private val onSelect: Action) : ClickHandler {
    override fun invoke(): Any? = onSelect.invoke(if (index == 0) AppLanguage.ENGLISH else AppLanguage.DUTCH)
}

/** The HUD's big lap time: its text, colour (a packed Color) and whether it is a personal record. */
class LapTimeDisplay(@JvmField val text: String, @JvmField val color: Long, @JvmField val personalRecord: Boolean)

/** One language to choose: its name, the whole row clickable. */
@Composable
fun languageOption(language: AppLanguage, onClick: ClickHandler) {
    Text(
        language.label,
        Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 14.dp),
        color = color(HudTheme.white),
        fontSize = 20.sp,
        style = TextStyles.spaced(Color2.value, XU.q(20), XU.q(1)),
    )
}
