# Alterna #mal_1 entre 0 y 1
scoreboard players add #mal_1 forja_t 0
execute if score #mal_1 forja_t matches 1 run scoreboard players set #mal_1 forja_t 2
execute if score #mal_1 forja_t matches ..0 run scoreboard players set #mal_1 forja_t 1
execute if score #mal_1 forja_t matches 2.. run scoreboard players set #mal_1 forja_t 0
