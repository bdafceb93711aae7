package app.pet

import androidx.constraintlayout.compose.ConstrainScope

// Pins the element to the parent's top, start and end.
val ConstraintBlock: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
