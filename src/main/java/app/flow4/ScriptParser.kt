package app.flow4

import app.delegate.DelegateHolder
import di.q_2
import app.dispatch3.MixedDispatcher
import app.nav2.JsTokens
import parser.ParseScope
import script.CompiledScript
import util.ParserUtils

/**
 * Parses script text into a [CompiledScript] bound to [profile].
 */
class ScriptParser(val profile: ScriptSource) {

	/**
	 * Wraps [script] in a block, tokenizes and parses it.
	 */
	fun parse(script: String): CompiledScript {
		// Braces make several statements parse as one block; the newlines keep a trailing line
		// comment in the script from hiding the closing brace.
		val s = "{\n$script\n}"
		val tokens = JsTokens.tokenize(q_2.p0(s).listIterator(), false)
		val ast = ParserUtils.parseExpression(ParserUtils.collect(tokens).listIterator(), ParseScope.Block, true)
		val executable = MixedDispatcher(this.profile, ast)

		return DelegateHolder(executable)
	}
}
