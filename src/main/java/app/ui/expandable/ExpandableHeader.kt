package app.ui.expandable

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The header row of an expandable section (its title and expand icon as children), as layouts name it. */
class ExpandableHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
