# Suelo de 17 x 17 y el altar en el centro de la obra
fill ~-8 ~ ~-8 ~8 ~ ~8 minecraft:polished_blackstone_bricks
setblock ~ ~1 ~ forja:altar_preparacion
