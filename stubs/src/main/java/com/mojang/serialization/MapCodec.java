// Stand-in for DataFixerUpper's MapCodec (not Mojang's code): the stand-in never serialises blocks, so it holds nothing.
package com.mojang.serialization;

/**
 * Unlike DataFixerUpper's MapCodec, this has no methods.
 */
public final class MapCodec<A> {
}
