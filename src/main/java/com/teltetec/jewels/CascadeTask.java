/*
 * Clears the line through a jewel: when getKind() is 8 it removes rows 0 to 6 in the jewel's
 * column and then passes that column to showHorizontalRay; any other kind removes columns 0 to 8
 * in its row and then passes the row to showVerticalRay.
 */
package com.teltetec.jewels;

import com.teltetec.jewels.board.Jewel;

final class CascadeTask implements Runnable
{
    final GameBoard board;
    private final Jewel jewel;

    CascadeTask(GameBoard board, Jewel jewel)
    {
        this.board = board;
        this.jewel = jewel;
    }

    public final void run()
    {
        if(jewel.getKind() == 8)
        {
            for(int i = 0; i < 7; i++)
                board.removeJewelAt(jewel.getColumn(), i);

            GameBoard.showHorizontalRay(board, jewel.getColumn());
        } else
        {
            for(int j = 0; j < 9; j++)
                board.removeJewelAt(j, jewel.getRow());

            GameBoard.showVerticalRay(board, jewel.getRow());
        }
    }
}
